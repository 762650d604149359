/*
 * Lists the SIM cards of a multi-SIM service given by the slaveSimId argument, with one inflated
 * row per card. The presenter is built from mBuilder after render(this). It reads getSlaveSimId,
 * toggles the progress and empty views, and fills the list through clearInstances and addInstance.
 * The static helpers at the end finish the host activity or pass a card to the presenter.
 */
package com.meldalio.oneapp.service.components.manageservice.components.slaveSim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;

import app.R;
import app.resources.AlertManager;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.ServiceBuilder;
import app.resources.SlaveSimClickListener;
import app.resources.SlaveSimContract;
import app.resources.SlaveSimInstanceClickListener;

/**
 * The active SIM cards of a multi-SIM service (argument {@link #ARG_SLAVE_SIM_ID}); a card opens its
 * details.
 */
public class SlaveSimFragment extends BaseFragment<SlaveSimContract.SlaveSimPresenter> implements SlaveSimContract.SlaveSimView {
    public static final String ARG_SLAVE_SIM_ID = "slaveSimId";

    /**
     * Not assigned in this class; initPresenter reads it right after render(this).
     */
    public ServiceBuilder mBuilder;
    public AlertManager mAlertManager;
    private ViewGroup list;
    private View progress;
    private View empty;

    public static SlaveSimFragment newInstance(String slaveSimId) {
        SlaveSimFragment fragment = new SlaveSimFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SLAVE_SIM_ID, slaveSimId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        setPresenter(mBuilder.createSlaveSimPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three views are kept in fields, so the view methods need onCreateView to have run.
        View view = inflater.inflate(R.layout.slave_sim, container, false);
        list = view.findViewById(R.id.slave_sim_list);
        progress = view.findViewById(R.id.slave_sim_progress);
        empty = view.findViewById(R.id.slave_sim_empty);
        view.findViewById(R.id.slave_sim_close).setOnClickListener(new SlaveSimClickListener(this));
        return view;
    }

    @Override
    public void addInstance(InstanceService instanceService, boolean isLast) {
        // Inflated against list for its layout parameters but not attached; addView below attaches
        // it.
        View row = LayoutInflater.from(getContext()).inflate(R.layout.slave_sim_item, list, false);
        ((TextView) row.findViewById(R.id.slave_sim_item_label)).setText(instanceService.getLabel());
        ((TextView) row.findViewById(R.id.slave_sim_item_name)).setText(instanceService.getName());
        // If isLast is true only for the final card, three cards show dividers under the first two
        // only.
        row.findViewById(R.id.slave_sim_item_divider).setVisibility(isLast ? View.GONE : View.VISIBLE);
        row.setOnClickListener(new SlaveSimInstanceClickListener(this, instanceService));
        list.addView(row);
    }

    @Override
    public void clearInstances() {
        // addInstance only appends, so refilling the list without this call would show each card
        // twice.
        list.removeAllViews();
    }

    @Override
    public BaseFragment<SlaveSimContract.SlaveSimPresenter> getFragment() {
        return this;
    }

    @Override
    public String getSlaveSimId() {
        // Null when the argument is missing.
        return getArguments().getString(ARG_SLAVE_SIM_ID);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        empty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public static void handleClick(SlaveSimFragment fragment) {
        // Finishes the whole host activity, not just this fragment.
        fragment.requireActivity().finish();
    }

    public static void handleInstanceClick(SlaveSimFragment fragment, InstanceService instanceService) {
        // Forwards a card's tap to the presenter with the card's InstanceService.
        fragment.mPresenter.onInstanceClicked(instanceService);
    }
}
