/*
 * Lists the profile's services and publishes the one the user taps. onCreateView builds a plain
 * vertical LinearLayout. initPresenter injects and wires a presenter to an interactor over the
 * builder's profileRepository, a router, the benefits builder and mStreamHolder. showAssets fills
 * the layout with one row per asset, and a tap hands that asset to the presenter's publishAsset.
 * The holder is created with the fragment and is final, so a host must read this instance's
 * mStreamHolder.
 */
package com.meldalio.oneapp.helpandsupport.components.servicelisthost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import java.util.List;

import app.R;
import app.resources.ComponentContainer;
import app.resources.HelpAndSupportBuilderImpl;
import app.resources.HelpAndSupportInjector;
import app.resources.NameFormatter;
import app.resources.ServiceListHostConfig;
import app.resources.ServiceListHostContract;
import app.resources.ServiceListHostItem;
import app.resources.ServiceListInteractorImpl;
import app.resources.ServiceListPresenterImpl;
import app.resources.ServiceListRouterImpl;
import app.resources.StreamHolder;

/**
 * The service selector of the help screens: lists the profile's services; the one the user picks
 * goes to the host through {@link #mStreamHolder}.
 */
public class ServiceListHostFragment extends BaseFragment<ServiceListHostContract.Presenter> implements ServiceListHostContract.View {
    public IHelpAndSupportBuilder mHelpAndSupportBuilder;
    public ContactService mContactService;
    public NameFormatter mPhoneNumberTool;
    /**
     * Shared with the presenter, which receives it in initPresenter.
     */
    public final StreamHolder mStreamHolder = new StreamHolder();

    /**
     * The fragment's whole view; showAssets puts its rows here.
     */
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    protected void initPresenter() {
        ((HelpAndSupportInjector) ComponentContainer.get()).inject(this);
        // The cast requires the injected builder to be a HelpAndSupportBuilderImpl, whose
        // profileRepository and benefitsServiceBuilder fields are read.
        HelpAndSupportBuilderImpl builder = (HelpAndSupportBuilderImpl) mHelpAndSupportBuilder;
        setPresenter(new ServiceListPresenterImpl(this, new ServiceListInteractorImpl(builder.profileRepository),
                new ServiceListRouterImpl(getContext()), builder.benefitsServiceBuilder, mStreamHolder));
    }

    @Override
    public void showAssets(List<ManageableAsset> assets) {
        // Emptied first, so a repeated call replaces the rows. An empty list leaves the layout
        // blank.
        list.removeAllViews();
        for (ManageableAsset asset : assets) {
            ServiceListHostConfig item = new ServiceListHostConfig(new ServiceListHostItem(asset));
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.help_node_item, list, false);
            // The row text is the asset's name, formatted with mPhoneNumberTool.
            row.setText(asset.getFormattedName(mPhoneNumberTool));
            // The asset is wrapped in a ServiceListHostItem and taken back out on tap, so
            // publishAsset gets the same asset.
            row.setOnClickListener(v -> mPresenter.publishAsset(item.getData().asset));
            list.addView(row);
        }
    }
}
