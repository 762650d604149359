/*
 * Collects a rejection reason for one add-on order and returns it through the fragment manager
 * that hosts this dialog. newInstance stores the order id in the arguments, onCreate builds the
 * presenter, and onCreateView wires both buttons to that presenter. getRejectReason gives the
 * presenter the typed text. setRejectReason publishes a result bundle holding the order id and the
 * reason, then dismisses. The arguments must be set, because setRejectReason reads them with
 * requireArguments.
 */
package com.meldalio.oneapp.notification.components.rejectaddonrequest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.resources.R;
import app.resources.RejectAddOnRequestContract;
import app.resources.RejectAddOnRequestPresenterImpl;

/**
 * Asks an admin why an employee's add-on request is rejected; the confirmed reason goes back to
 * the fragment that opened it, under {@link RejectAddOnRequestContract}'s keys.
 */
public class RejectAddOnRequestDialog extends DialogFragment implements RejectAddOnRequestContract.RejectAddOnRequestView {
    /**
     * Created in onCreate, so it already exists when onCreateView wires the buttons to it.
     */
    private RejectAddOnRequestContract.RejectAddOnRequestPresenter mPresenter;
    private EditText mReason;

    /** The dialog for the add-on order of a request. */
    public static RejectAddOnRequestDialog newInstance(String addOnProductOrderId) {
        RejectAddOnRequestDialog dialog = new RejectAddOnRequestDialog();
        Bundle args = new Bundle();
        // The order id travels in the arguments so that it survives the fragment being recreated.
        // setRejectReason reads it back under the same key.
        args.putString(RejectAddOnRequestContract.Companion.getORDER_KEY(), addOnProductOrderId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(new RejectAddOnRequestPresenterImpl(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reject_addon_request, container, false);
        mReason = view.findViewById(R.id.reject_reason);
        view.findViewById(R.id.reject_confirm).setOnClickListener(v -> mPresenter.onRejectConfirmed());
        view.findViewById(R.id.reject_cancel).setOnClickListener(v -> mPresenter.onClose());
        return view;
    }

    @Override
    public void setPresenter(RejectAddOnRequestContract.RejectAddOnRequestPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public String getRejectReason() {
        // Reads the field found in onCreateView, so this only works once the view has been
        // created.
        return mReason.getText().toString();
    }

    /** The confirmed reason goes back with the order, and the dialog closes. */
    @Override
    public void setRejectReason(String reason) {
        Bundle result = new Bundle();
        result.putString(RejectAddOnRequestContract.Companion.getORDER_KEY(),
                requireArguments().getString(RejectAddOnRequestContract.Companion.getORDER_KEY()));
        result.putString(RejectAddOnRequestContract.Companion.getREASON_KEY(), reason);
        // Listeners registered on the parent fragment manager for the send-status key receive this
        // bundle. The order id is copied in so the listener knows which request the reason belongs
        // to.
        getParentFragmentManager().setFragmentResult(RejectAddOnRequestContract.Companion.getSEND_STATUS_KEY(), result);
        close();
    }

    @Override
    public void close() {
        dismiss();
    }
}
