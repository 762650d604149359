/*
 * Shows a service's call sequences as one row per item in a plain view group, with a progress view
 * and an error line. Each row is tagged with its sequence id, bound to its model and given this
 * fragment's presenter. showRowStatus later finds a row by that tag and swaps in a freshly bound
 * one at the same position. loadSequences hides the error and shows progress.
 */
package com.meldalio.oneapp.service.components.manageservice.components.callsequence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequence;

import java.util.ArrayList;

import app.R;
import app.resources.BaseItem;
import app.resources.CallSequenceContracts;
import app.resources.CallSequenceRowView;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.ServiceBuilder;

/**
 * The call sequences of a service (argument {@link #ARG_SERVICE_ID}), each switched on or off by its
 * checkbox.
 */
public class CallSequenceFragment extends BaseFragment<CallSequenceContracts.CallSequenceView> implements CallSequenceContracts.CallSequencePresenter {
    public static final String ARG_SERVICE_ID = "serviceId";

    /**
     * Read in initPresenter right after the container's dispatch(this) call, so it must be set by
     * then.
     */
    public ServiceBuilder mServiceBuilder;
    private ViewGroup list;
    private View progress;
    private TextView error;

    public static CallSequenceFragment newInstance(String serviceId) {
        CallSequenceFragment fragment = new CallSequenceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        setPresenter(mServiceBuilder.createCallSequencePresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.call_sequence, container, false);
        list = view.findViewById(R.id.call_sequence_list);
        progress = view.findViewById(R.id.call_sequence_progress);
        error = view.findViewById(R.id.call_sequence_error);
        return view;
    }

    @Override
    public void setInProgress(boolean busy) {
        progress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean loading) {
        setInProgress(loading);
    }

    @Override
    public void showItems(ArrayList<BaseItem<?>> items) {
        // Rows are rebuilt from scratch each time. Every item's data must be a RowModel, since it
        // is cast without a check.
        list.removeAllViews();
        for (BaseItem<?> item : items) {
            list.addView(row((CallSequenceRowView.RowModel) item.getData()));
        }
    }

    @Override
    public void showError(String message) {
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadSequences() {
        // An earlier error is hidden before the new load starts; showError makes it visible again.
        error.setVisibility(View.GONE);
        showLoading(true);
    }

    @Override
    public String getSequenceNumber() {
        // Returns the service id argument given to newInstance, not a separate number.
        return getArguments().getString(ARG_SERVICE_ID);
    }

    @Override
    public boolean validateNumbers(ArrayList<String> numbers) {
        // An empty list passes, but a single empty entry fails, so ["123", ""] returns false.
        for (String number : numbers) {
            if (number.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The sequence's row is bound again with the status: a new row, so that binding reaches no presenter. */
    @Override
    public void showRowStatus(CallSequenceRowView.RowStatus status, CallSequence sequence) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on the tag set in row(). A sequence with no row on screen changes nothing,
            // and only the first matching row is replaced.
            if (sequence.getId().equals(list.getChildAt(i).getTag())) {
                list.removeViewAt(i);
                // Inserting at the removed index keeps the row in its place in the list.
                list.addView(row(new CallSequenceRowView.RowModel(status, sequence, false)), i);
                return;
            }
        }
    }

    private View row(CallSequenceRowView.RowModel model) {
        CallSequenceRowView row = new CallSequenceRowView(getContext());
        row.setTag(model.getSequence().getId());
        row.bind(model);
        row.setPresenter(mPresenter);
        return row;
    }
}
