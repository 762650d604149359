/*
 * Shows one bill's bank transfer. newInstance puts the transfer and the bill into the fragment
 * arguments. onViewCreated fills the details line from the payee's first bank account, wires the
 * refresh, save and share buttons, attaches the page to the host activity's payment builder with
 * the activity's tabs, and starts the barcode presenter. The presenter then drives the page
 * through the HostView calls for title, subtitle, amount, barcode and loading. The shown bitmap is
 * kept for saving, and the details text on screen is what gets shared.
 */
package com.meldalio.oneapp.payment.components.bankpayment.barcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;
import com.meldalio.oneapp.payment.data.entity.BankAccount;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import app.R;
import app.resources.AmountFormatter;
import app.resources.BarcodePaymentPresenter;
import app.resources.BarcodeRefreshClickListener;
import app.resources.BarcodeSaveClickListener;
import app.resources.BarcodeShareClickListener;
import app.resources.BillItem;
import app.resources.ComponentContainer;
import app.resources.HostContract;
import app.resources.PaymentComponent;
import app.resources.PaymentNavigator;

/**
 * A bill's bank transfer page: the bill, the payee's account and the reference to quote, and the
 * payment slip's barcode, which can be drawn again, saved to the pictures or shared.
 */
public class BarcodePaymentItemFragment extends Fragment implements HostContract.HostView {
    /**
     * Both values are stored as Serializable arguments, so the framework hands them back when the
     * fragment is recreated.
     */
    static final String ARG_TRANSFER = "BarcodePaymentItemFragment.Transfer";
    static final String ARG_BILL = "BarcodePaymentItemFragment.Bill";

    public PaymentNavigator mPaymentBuilder;
    private HostContract.HostPresenter presenter;
    private Bitmap barcode;

    public static BarcodePaymentItemFragment newInstance(PaymentWithBankTransfer transfer, BillItem billItem) {
        BarcodePaymentItemFragment fragment = new BarcodePaymentItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TRANSFER, transfer);
        args.putSerializable(ARG_BILL, billItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((PaymentComponent) ComponentContainer.get()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.barcode_payment_item, container, false);
    }

    /**
     * The details and buttons are set up first, then attach runs with the activity's tabs, and
     * only then the presenter's onCreate. presenter must already have been handed in through
     * setPresenter by that point, or the cast call throws.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PaymentWithBankTransfer transfer = getTransfer();
        // Only the first account is shown, and get(0) throws on an empty list.
        // BankTransferPaymentActivity.mapTransfers keeps only transfers whose payee has at least
        // one account.
        BankAccount account = transfer.getPayee().getBankAccount().get(0);
        ((TextView) view.findViewById(R.id.barcode_payment_details)).setText(getString(R.string.bank_transfer_details,
                transfer.getPayee().getName(), account.getAccountNumber(), account.getBankName(), transfer.getReference()));
        view.findViewById(R.id.barcode_payment_refresh).setOnClickListener(new BarcodeRefreshClickListener(this));
        view.findViewById(R.id.barcode_payment_save).setOnClickListener(new BarcodeSaveClickListener(this));
        view.findViewById(R.id.barcode_payment_share).setOnClickListener(new BarcodeShareClickListener(this));
        ((BankTransferPaymentActivity) requireActivity()).mPaymentBuilder.attach(this, ((BankTransferPaymentActivity) requireActivity()).tabs);
        ((BarcodePaymentPresenter) presenter).onCreate();
    }

    /**
     * Stops the presenter started in onViewCreated while the view still exists, so each start is
     * matched by a stop.
     */
    @Override
    public void onDestroyView() {
        ((BarcodePaymentPresenter) presenter).onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(HostContract.HostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * requireArguments throws IllegalStateException if the fragment has no arguments, as happens
     * when it is built without newInstance.
     */
    @Override
    public PaymentWithBankTransfer getTransfer() {
        return (PaymentWithBankTransfer) requireArguments().getSerializable(ARG_TRANSFER);
    }

    @Override
    public BillItem getBillItem() {
        return (BillItem) requireArguments().getSerializable(ARG_BILL);
    }

    /**
     * These setters use requireView, so they throw if called after onDestroyView. setLoading
     * instead checks getView and drops a late update.
     */
    @Override
    public void showTitle(String title) {
        ((TextView) requireView().findViewById(R.id.barcode_payment_title)).setText(title);
    }

    @Override
    public void showSubtitle(String subtitle) {
        ((TextView) requireView().findViewById(R.id.barcode_payment_subtitle)).setText(subtitle);
    }

    @Override
    public void showAmount(Money amount) {
        ((TextView) requireView().findViewById(R.id.barcode_payment_amount)).setText(AmountFormatter.format(amount.getValue(), amount.getUnit()));
    }

    @Override
    public void showBarcode(Bitmap barcode) {
        // Kept so that saveBarcode has a picture to write.
        this.barcode = barcode;
        ((ImageView) requireView().findViewById(R.id.barcode_payment_barcode)).setImageBitmap(barcode);
    }

    @Override
    public void setLoading(boolean loading) {
        if (getView() != null) {
            getView().findViewById(R.id.barcode_payment_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** Draws the barcode again. */
    public static void refreshBarcode(BarcodePaymentItemFragment fragment) {
        ((BarcodePaymentPresenter) fragment.presenter).onDestroy();
        ((BarcodePaymentPresenter) fragment.presenter).onCreate();
    }

    /** Saves the barcode to the device's pictures. */
    public static void saveBarcode(BarcodePaymentItemFragment fragment) {
        // A null bitmap means no barcode has been shown yet, so nothing is saved. Otherwise the
        // picture is titled with the bill's title and described with the transfer's reference.
        if (fragment.barcode != null) {
            MediaStore.Images.Media.insertImage(fragment.requireContext().getContentResolver(), fragment.barcode,
                    fragment.getBillItem().getTitle(), fragment.getTransfer().getReference());
        }
    }

    /** Shares the transfer's details as text. */
    public static void shareBarcode(BarcodePaymentItemFragment fragment) {
        // Reads back the details line set in onViewCreated, which was filled with the payee name,
        // account number, bank name and reference.
        String details = ((TextView) fragment.requireView().findViewById(R.id.barcode_payment_details)).getText().toString();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, details);
        // The chooser lets the user pick the app to send to, and it is titled with the bill's
        // title.
        fragment.startActivity(Intent.createChooser(send, fragment.getBillItem().getTitle()));
    }
}
