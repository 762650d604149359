/*
 * Edits one text of a SIM card, its name or its label, in a form filled from the card. newInstance
 * hands over the card, the choice of text and the card's details fragment. Save goes to the
 * presenter through handleActionClick, and cancel closes the sheet through handleClick. When the
 * presenter returns the saved card, showInstance keeps it, passes it to the details fragment's
 * presenter and posts the closing to the view's queue.
 */
package com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;

import app.R;
import app.resources.BaseMvpFragment;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.EditSlaveSimActionListener;
import app.resources.EditSlaveSimClickListener;
import app.resources.EditSlaveSimContract;
import app.resources.EditSlaveSimRunnable;
import app.resources.ServiceBuilder;
import app.resources.SlaveSimInstanceContract;

/**
 * The edit of a SIM card's name or label ({@link #newInstance}); the saved card goes back to the
 * card's details and the sheet closes.
 */
public class EditSlaveSimInfoFragment extends BaseMvpFragment<EditSlaveSimContract.EditSlaveSimPresenter>
        implements EditSlaveSimContract.EditSlaveSimView {
    public ServiceBuilder mBuilder;
    private BaseFragment<SlaveSimInstanceContract.SlaveSimInstancePresenter> cardFragment;
    private InstanceService instance;
    private boolean editingName;
    private AppEditText labelInput;

    /**
     * The three values are set straight on the new object and read by onCreateView and
     * showInstance, so a fragment not made here has a null card and fails when its view is built.
     */
    public static EditSlaveSimInfoFragment newInstance(InstanceService instance, boolean editingName,
                                                       BaseFragment<SlaveSimInstanceContract.SlaveSimInstancePresenter> cardFragment) {
        EditSlaveSimInfoFragment fragment = new EditSlaveSimInfoFragment();
        fragment.instance = instance;
        fragment.editingName = editingName;
        fragment.cardFragment = cardFragment;
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        // mBuilder is read right after the visitor call and is not assigned in this class, so that
        // call must come first.
        setPresenter(mBuilder.createEditSlaveSimPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_slave_sim_info, container, false);
        labelInput = view.findViewById(R.id.edit_slave_sim_input);
        // true fills the field with the card's name, false with its label; getLabelInput and
        // isEditingName expose the field and this choice through the view contract.
        labelInput.setText(editingName ? instance.getName() : instance.getLabel());
        view.findViewById(R.id.edit_slave_sim_save).setOnClickListener(new EditSlaveSimActionListener(this));
        view.findViewById(R.id.edit_slave_sim_cancel).setOnClickListener(new EditSlaveSimClickListener(this));
        return view;
    }

    @Override
    public InstanceService getInstance() {
        return instance;
    }

    @Override
    public AppEditText getLabelInput() {
        return labelInput;
    }

    @Override
    public boolean isEditingName() {
        return editingName;
    }

    /** The server's copy of the card: the details show it, then the sheet closes. */
    @Override
    public void showInstance(InstanceService instanceService) {
        instance = instanceService;
        // The details fragment's presenter gets the returned card before the sheet goes, so the
        // card's details show the saved text.
        cardFragment.mPresenter.onInstanceEdited(instanceService);
        // getView() is non-null only while the view exists, so this must run before the view is
        // destroyed; the posted runnable runs on a later pass of the main loop, after this method
        // returns.
        getView().post(new EditSlaveSimRunnable(this));
    }

    public static void handleActionClick(EditSlaveSimInfoFragment fragment) {
        fragment.mPresenter.saveChanges();
    }

    public static void handleClick(EditSlaveSimInfoFragment fragment) {
        fragment.mFragmentCallback.dismissTopFragment();
    }

    public static void handlePendingRun(EditSlaveSimInfoFragment fragment) {
        fragment.mFragmentCallback.dismissTopFragment();
    }
}
