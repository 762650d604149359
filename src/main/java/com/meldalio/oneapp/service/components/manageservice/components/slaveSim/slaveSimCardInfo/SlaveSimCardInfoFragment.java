/*
 * Shows one SIM card's label and name, with buttons to edit either of them and to deactivate the
 * card. The click listeners call the static handlers, which pass each tap to the presenter, with
 * true for the name and false for the label. The presenter redraws the card through
 * setDeactivateState, which also keeps the card it is given as the current one for getInstance.
 */
package com.meldalio.oneapp.service.components.manageservice.components.slaveSim.slaveSimCardInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;

import app.R;
import app.resources.BaseMvpFragment;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.ServiceBuilder;
import app.resources.SlaveSimCardInfoClickListener;
import app.resources.SlaveSimCardInfoSecondClickListener;
import app.resources.SlaveSimCardInfoThirdClickListener;
import app.resources.SlaveSimContract;
import app.resources.SlaveSimInstanceContract;
import app.resources.SlaveSimInstancePresenterImpl;

/**
 * One SIM card of the list ({@link #newInstance}): its label and name, each of them edited in a
 * dialog, and its deactivation. The list's presenter is told of every change.
 */
public class SlaveSimCardInfoFragment extends BaseMvpFragment<SlaveSimInstanceContract.SlaveSimInstancePresenter>
        implements SlaveSimInstanceContract.SlaveSimInstanceView {
    public ServiceBuilder mBuilder;
    public BaseFragment<SlaveSimContract.SlaveSimPresenter> mListFragment;
    private InstanceService instance;
    private View view;

    /**
     * The fields are set on the object itself, so onCreateView relies on this factory having
     * supplied the card.
     */
    public static SlaveSimCardInfoFragment newInstance(BaseFragment<SlaveSimContract.SlaveSimPresenter> listFragment, InstanceService instance) {
        SlaveSimCardInfoFragment fragment = new SlaveSimCardInfoFragment();
        fragment.mListFragment = listFragment;
        fragment.instance = instance;
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        setPresenter(mBuilder.createSlaveSimInstancePresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be assigned before setDeactivateState below, which finds every widget through
        // this field.
        view = inflater.inflate(R.layout.slave_sim_card_info, container, false);
        view.findViewById(R.id.slave_sim_card_info_edit_name).setOnClickListener(new SlaveSimCardInfoClickListener(this));
        view.findViewById(R.id.slave_sim_card_info_edit_label).setOnClickListener(new SlaveSimCardInfoSecondClickListener(this));
        view.findViewById(R.id.slave_sim_card_info_deactivate).setOnClickListener(new SlaveSimCardInfoThirdClickListener(this));
        // First draw: deactivation offered and no progress shown.
        setDeactivateState(instance, true, false);
        return view;
    }

    @Override
    public BaseFragment<SlaveSimInstanceContract.SlaveSimInstancePresenter> getFragment() {
        return this;
    }

    @Override
    public InstanceService getInstance() {
        return instance;
    }

    /** Shows the card; deactivate is offered while it is enabled, and the progress while it runs. */
    @Override
    public void setDeactivateState(InstanceService instanceService, boolean enabled, boolean loading) {
        // The given card replaces the stored one, so getInstance returns whichever card was drawn
        // last.
        instance = instanceService;
        ((TextView) view.findViewById(R.id.slave_sim_card_info_label)).setText(instanceService.getLabel());
        ((TextView) view.findViewById(R.id.slave_sim_card_info_name)).setText(instanceService.getName());
        // The button is usable only when enabled and not loading: enabled true and loading true
        // gives a disabled button with the progress shown; enabled false and loading false gives a
        // disabled button and no progress.
        view.findViewById(R.id.slave_sim_card_info_deactivate).setEnabled(enabled && !loading);
        view.findViewById(R.id.slave_sim_card_info_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * The cast needs the presenter made by mBuilder to be a SlaveSimInstancePresenterImpl, or a
     * ClassCastException is thrown; true asks for the name, matching EditSlaveSimInfoFragment's
     * editingName.
     */
    public static void handleEditNameClick(SlaveSimCardInfoFragment fragment) {
        ((SlaveSimInstancePresenterImpl) fragment.mPresenter).onEditClicked(true);
    }

    public static void handleEditLabelClick(SlaveSimCardInfoFragment fragment) {
        ((SlaveSimInstancePresenterImpl) fragment.mPresenter).onEditClicked(false);
    }

    /**
     * Only forwards the tap; this class changes the button only in setDeactivateState.
     */
    public static void handleDeactivateClick(SlaveSimCardInfoFragment fragment) {
        ((SlaveSimInstancePresenterImpl) fragment.mPresenter).onDeactivateClicked();
    }
}
