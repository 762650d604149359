/*
 * Shows the bills and accounts passed in the intent, one text row each, with the formatted total,
 * and pays them through the provider's direct transfer. The bank transfer and scan buttons get a
 * listener and become visible only when bills are passed. pay() launches the provider under
 * TRANSFER_REQUEST, either from the pay button or at once when the pay-now flag is set. A
 * completed result opens the success feedback with the total and PAY_BY_LINK; any other result
 * goes to the error dispatcher, whose retry calls pay() again.
 */
package com.meldalio.oneapp.payment.components.paybill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.payment.components.ScanBarCode.ScanBarCodeActivity;
import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.resources.AmountFormatter;
import app.resources.BillItem;
import app.resources.ErrorDispatcher;
import app.resources.PayableItem;
import pl.przelewy24.p24lib.transfer.TransferActivity;
import pl.przelewy24.p24lib.transfer.direct.TrnDirectParams;

/**
 * Pays the selected bills (or accounts' amounts due): lists them with their total and hands the
 * payment to the payment provider. A payment that the provider does not complete opens the
 * payment error feedback; a completed one the payment feedback. Bills may also be paid by bank
 * transfer, or with the barcode of a payment slip.
 */
public class PayBillActivity extends AppCompatActivity {
    /**
     * The bills and accounts extras hold serialized lists, the total a Money, and the pay-now flag
     * a boolean that defaults to false.
     */
    public static final String EXTRA_BILLS = "PayBillActivity.Bills";
    public static final String EXTRA_ACCOUNTS = "PayBillActivity.Accounts";
    public static final String EXTRA_TOTAL = "PayBillActivity.Total";
    public static final String EXTRA_PAY_NOW = "PayBillActivity.PayNow";
    /** The request code under which the provider's transfer answers. */
    static final int TRANSFER_REQUEST = 100;
    /** The request code under which the scanner hands back the slip's code, which is not read here. */
    static final int SCAN_REQUEST = 101;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_bill);
        LinearLayout items = findViewById(R.id.pay_bill_items);
        // An absent extra yields null, which skips the bill rows and leaves both bill-only buttons
        // untouched by show().
        List<BillItem> bills = (List<BillItem>) getIntent().getSerializableExtra(EXTRA_BILLS);
        if (bills != null) {
            for (BillItem bill : bills) {
                items.addView(row(bill.getTitle(), bill.getCalculatedAmount()));
            }
            // List is not Serializable as a static type, so copying the bills into an ArrayList
            // lets putExtra take them.
            show(R.id.pay_bill_bank_transfer, v -> startActivity(new Intent(this, BankTransferPaymentActivity.class)
                    .putExtra(BankTransferPaymentActivity.EXTRA_BILLS, new ArrayList<>(bills))));
            show(R.id.pay_bill_scan, v -> startActivityForResult(new Intent(this, ScanBarCodeActivity.class), SCAN_REQUEST));
        }
        // Accounts are added after the bills in the same container; either extra, both or neither
        // may be given.
        List<PayableItem> accounts = (List<PayableItem>) getIntent().getSerializableExtra(EXTRA_ACCOUNTS);
        if (accounts != null) {
            for (PayableItem account : accounts) {
                items.addView(row(account.getName(), account.getAmountDue()));
            }
        }
        // The total is not null-checked, so callers must put EXTRA_TOTAL or the next line throws.
        Money total = (Money) getIntent().getSerializableExtra(EXTRA_TOTAL);
        ((TextView) findViewById(R.id.pay_bill_total)).setText(AmountFormatter.format(total.getValue(), total.getUnit()));
        findViewById(R.id.pay_bill_pay).setOnClickListener(v -> pay());
        // savedInstanceState is null only on first creation, so pay-now starts the provider once
        // and not again when the activity is recreated, for example on rotation.
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_PAY_NOW, false)) {
            pay();
        }
    }

    private void show(int button, View.OnClickListener open) {
        findViewById(button).setVisibility(View.VISIBLE);
        findViewById(button).setOnClickListener(open);
    }

    private TextView row(String name, Money amount) {
        TextView row = new TextView(this);
        row.setText(getString(R.string.pay_bill_row, name, AmountFormatter.format(amount.getValue(), amount.getUnit())));
        return row;
    }

    private void pay() {
        startActivityForResult(TransferActivity.getIntentForTrnDirect(this, new TrnDirectParams()), TRANSFER_REQUEST);
    }

    /**
     * Results for any other request code, such as SCAN_REQUEST, end here after the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TRANSFER_REQUEST) {
            return;
        }
        // This screen finishes after opening the success feedback, so going back does not return
        // to the paid bills.
        if (resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(this, PaymentFeedbackActivity.class)
                    .putExtra(PaymentFeedbackActivity.EXTRA_AMOUNT, getIntent().getSerializableExtra(EXTRA_TOTAL))
                    .putExtra(PaymentFeedbackActivity.EXTRA_METHOD, PaymentMethodType.PAY_BY_LINK));
            finish();
            return;
        }
        // A cancellation counts as not completed too; a retry emitted by the dispatcher starts the
        // provider again.
        new ErrorDispatcher(this, new ErrorDispatcher.ActivityErrorHandler(PaymentFeedbackErrorActivity.class, null))
                .dispatch(new IllegalStateException("The payment was not completed"))
                .subscribe(retry -> pay());
    }
}
