/*
 * Shows the transfer page of one bank account and forwards the user's edit, delete and confirm
 * taps to the item presenter. onViewCreated wires the three buttons, attaches the page to the host
 * activity's payment builder and fills the title and two detail lines. The static methods read
 * those same lines back or remove the page.
 */
package com.meldalio.oneapp.payment.components.bankpayment.transfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;
import com.meldalio.oneapp.payment.data.entity.BankAccount;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import app.R;
import app.resources.BankTransferItemContract;
import app.resources.PaymentItemDeleteClickListener;
import app.resources.PaymentItemEditClickListener;
import app.resources.PaymentItemSubmitClickListener;

/**
 * A transfer page of one of the payee's bank accounts: the payee, the account and the reference,
 * which the user can edit, drop or confirm.
 */
public class BankTransferPaymentItemFragment extends Fragment implements BankTransferItemContract.BankTransferItemView {
    public static final String ARG_TRANSFER = "BankTransferPaymentItemFragment.Transfer";
    static final String ARG_ACCOUNT = "BankTransferPaymentItemFragment.Account";

    private BankTransferItemContract.BankTransferItemPresenter presenter;

    /**
     * Only the account goes into the arguments. getTransfer reads the transfer from the separate
     * ARG_TRANSFER key.
     */
    public static BankTransferPaymentItemFragment newInstance(BankAccount bankAccount) {
        BankTransferPaymentItemFragment fragment = new BankTransferPaymentItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ACCOUNT, bankAccount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bank_transfer_item, container, false);
    }

    /**
     * The host has to be BankTransferPaymentActivity, or the cast in the attach step throws
     * ClassCastException.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.bank_transfer_item_delete).setOnClickListener(new PaymentItemDeleteClickListener(this));
        view.findViewById(R.id.bank_transfer_item_edit).setOnClickListener(new PaymentItemEditClickListener(this));
        view.findViewById(R.id.bank_transfer_item_submit).setOnClickListener(new PaymentItemSubmitClickListener(this));
        ((BankTransferPaymentActivity) requireActivity()).mPaymentBuilder.attach(this);
        showTransfer(getTransfer());
    }

    @Override
    public void setPresenter(BankTransferItemContract.BankTransferItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public PaymentWithBankTransfer getTransfer() {
        // requireArguments throws if the fragment has no arguments, and a key that is absent comes
        // back as null.
        return (PaymentWithBankTransfer) requireArguments().getSerializable(ARG_TRANSFER);
    }

    @Override
    public void showTransfer(PaymentWithBankTransfer transfer) {
        // The title is the payee's name, the first detail line is the account number and the
        // second is the transfer's reference.
        BankAccount account = (BankAccount) requireArguments().getSerializable(ARG_ACCOUNT);
        showTitle(transfer.getPayee().getName());
        showDetails(account.getAccountNumber(), transfer.getReference());
    }

    @Override
    public void showTitle(CharSequence charSequence) {
        ((TextView) requireView().findViewById(R.id.bank_transfer_item_title)).setText(charSequence);
    }

    @Override
    public void showDetails(CharSequence firstLine, CharSequence secondLine) {
        ((TextView) requireView().findViewById(R.id.bank_transfer_item_first)).setText(firstLine);
        ((TextView) requireView().findViewById(R.id.bank_transfer_item_second)).setText(secondLine);
    }

    /** Drops the page. */
    public static void deletePayment(BankTransferPaymentItemFragment fragment) {
        // The presenter hears of the cancel before the page is removed. The removal is committed
        // with state loss allowed, so it does not throw after the state is saved.
        fragment.presenter.onCancelClicked();
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /** Takes the edited account and reference lines. */
    public static void editPayment(BankTransferPaymentItemFragment fragment) {
        // Passes the current texts of the two detail lines in the order showTransfer laid them
        // out: the account line first, then the reference line.
        fragment.presenter.onDetailsChanged(((TextView) fragment.requireView().findViewById(R.id.bank_transfer_item_first)).getText(),
                ((TextView) fragment.requireView().findViewById(R.id.bank_transfer_item_second)).getText());
    }

    public static void submitPayment(BankTransferPaymentItemFragment fragment) {
        // Only forwards the tap; what confirming does is up to the presenter.
        fragment.presenter.onConfirmClicked();
    }
}
