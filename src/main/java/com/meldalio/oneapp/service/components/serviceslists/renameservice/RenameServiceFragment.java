/*
 * Renames a service in a bottom sheet: the field is filled with the alias passed to newInstance,
 * and save sends the service's asset id and the field's text to the presenter. The presenter
 * answers through close, which dismisses the host's sheet, or showError, which has the host show
 * its error message.
 */
package com.meldalio.oneapp.service.components.serviceslists.renameservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meldalio.oneapp.core.base.BaseFragment;

import app.resources.BottomSheetHost;
import app.resources.ComponentContainer;
import app.resources.ConsentIntentFactory;
import app.resources.R;
import app.resources.RenameServiceContract;
import app.resources.ServiceAndBillingContract;
import app.resources.ServiceItem;
import app.resources.SettingsViewInjector;

/**
 * The renaming form of a service, shown in the bottom sheet of the services and billing accounts
 * listing: the service's name, filled with the alias it was opened with, and a button saving it.
 */
public class RenameServiceFragment extends BaseFragment<RenameServiceContract.Presenter> implements RenameServiceContract.View {

    public static final String EXTRA_ALIAS_NAME = "EXTRA_ALIAS_NAME";
    public static final String EXTRA_SERVICE_ITEM = "EXTRA_SERVICE_ITEM";

    /**
     * Both values go into the arguments bundle, which Android keeps when the fragment is
     * recreated, and onCreateView reads them back from there.
     */
    public static RenameServiceFragment newInstance(String aliasName, ServiceItem serviceItem) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_ALIAS_NAME, aliasName);
        arguments.putSerializable(EXTRA_SERVICE_ITEM, serviceItem);
        RenameServiceFragment fragment = new RenameServiceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((ConsentIntentFactory) ((SettingsViewInjector) ComponentContainer.get()).getSettingsNavigator())
                .attachRenameServiceView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_rename_service, parent, false);
        EditText input = view.findViewById(R.id.rename_service_input);
        input.setText(requireArguments().getString(EXTRA_ALIAS_NAME));
        ServiceItem serviceItem = (ServiceItem) requireArguments().getSerializable(EXTRA_SERVICE_ITEM);
        // The text is read when save is tapped, so the typed name is sent, not the alias the field
        // started with.
        view.findViewById(R.id.rename_service_save).setOnClickListener(v ->
                mPresenter.onSaveClicked(serviceItem.asset.getId(), input.getText().toString()));
        return view;
    }

    /**
     * The host activity must implement BottomSheetHost here and ServiceAndBillingContract.View for
     * showError, or the cast throws.
     */
    @Override
    public void close() {
        ((BottomSheetHost) requireActivity()).dismissBottomSheet();
    }

    @Override
    public void showError() {
        ((ServiceAndBillingContract.View) requireActivity()).showErrorMessage();
    }
}
