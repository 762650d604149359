/*
 * Hosts the bank transfer pages for the bills passed in EXTRA_BILLS. onCreate reads the bills,
 * hands their ids and the shared tabs to the payment builder's attach, and the lifecycle steps are
 * forwarded to the presenter. The presenter answers with the pages to show, a loading state, or an
 * empty or retry message, and both messages share one view. mapTransfers picks out the transfers
 * whose payee has a bank account.
 */
package com.meldalio.oneapp.payment.components.bankpayment.container;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.resources.BankTransferActivityClickListener;
import app.resources.BankTransferContract;
import app.resources.BasePresenter;
import app.resources.BillItem;
import app.resources.ComponentContainer;
import app.resources.PaymentComponent;
import app.resources.PaymentConfig;
import app.resources.TabViewModel;

/**
 * Paying bills by bank transfer: one page per bill with the transfer's details and the barcode of
 * its payment slip.
 */
public class BankTransferPaymentActivity extends AppCompatActivity implements BankTransferContract.BankTransferView {
    public static final String EXTRA_BILLS = "BankTransferPaymentActivity.Bills";

    public PaymentConfig mPaymentBuilder;
    /** The selected tab, shared with the pages' presenters. */
    public final TabViewModel tabs = new TabViewModel();
    private BankTransferContract.BankTransferPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PaymentComponent) ComponentContainer.get()).inject(this);
        // The layout has to be set before findViewById can find the close button.
        setContentView(R.layout.bank_transfer_payment);
        findViewById(R.id.bank_transfer_close).setOnClickListener(new BankTransferActivityClickListener(this));
        BillItem[] bills = getBills();
        // The ids keep the bills' order, so billIds[i] belongs to bills[i].
        String[] billIds = new String[bills.length];
        for (int i = 0; i < bills.length; i++) {
            billIds[i] = bills[i].getId();
        }
        mPaymentBuilder.attach(this, billIds, tabs);
        ((BasePresenter<?, ?, ?>) presenter).onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((BasePresenter<?, ?, ?>) presenter).onStart();
    }

    /**
     * The presenter stops before the activity does. In onDestroy it is destroyed and its
     * interactor dropped before super runs, the reverse of onStart, where the presenter starts
     * after super.
     */
    @Override
    protected void onStop() {
        ((BasePresenter<?, ?, ?>) presenter).onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter<?, ?, ?>) presenter).onDestroy();
        presenter.destroyInteractor();
        super.onDestroy();
    }

    @Override
    public void setPresenter(BankTransferContract.BankTransferPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showFragments(List<Fragment> fragments) {
        // An empty list leaves any pages already showing in place and only puts up the empty
        // message.
        if (fragments.isEmpty()) {
            showEmptyState();
            return;
        }
        findViewById(R.id.bank_transfer_message).setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment in the manager is removed, not only pages, and the new ones are added in
        // the same transaction. For example, three pages shown and two given leaves those two, in
        // the given order.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        for (Fragment fragment : fragments) {
            transaction.add(R.id.bank_transfer_pages, fragment);
        }
        // Committing with state loss allowed does not throw after the state is saved, but the
        // change may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    @SuppressWarnings("unchecked")
    public BillItem[] getBills() {
        // Throws if the intent has no EXTRA_BILLS, because the null list is then dereferenced.
        ArrayList<BillItem> bills = (ArrayList<BillItem>) getIntent().getSerializableExtra(EXTRA_BILLS);
        return bills.toArray(new BillItem[0]);
    }

    @Override
    public void setLoading(boolean show) {
        findViewById(R.id.bank_transfer_progress).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyState() {
        showMessage(R.string.bank_transfer_empty);
    }

    @Override
    public void showRetry() {
        showMessage(R.string.bank_transfer_retry);
    }

    private void showMessage(int message) {
        TextView view = findViewById(R.id.bank_transfer_message);
        view.setText(message);
        view.setVisibility(View.VISIBLE);
    }

    public static void onCloseClicked(BankTransferPaymentActivity activity) {
        activity.presenter.onCloseRequested();
    }

    /**
     * The transfers that can be made: those whose payee has a bank account.
     */
    public static List<PaymentWithBankTransfer> mapTransfers(List<PaymentWithBankTransfer> transfers) {
        List<PaymentWithBankTransfer> payable = new ArrayList<>();
        for (PaymentWithBankTransfer transfer : transfers) {
            // A null payee, a null account list and an empty account list are each skipped. Of
            // three transfers with no payee, no accounts and one account, only the last is kept.
            // The input list is left as is and the order is kept.
            if (transfer.getPayee() != null && transfer.getPayee().getBankAccount() != null
                    && !transfer.getPayee().getBankAccount().isEmpty()) {
                payable.add(transfer);
            }
        }
        return payable;
    }
}
