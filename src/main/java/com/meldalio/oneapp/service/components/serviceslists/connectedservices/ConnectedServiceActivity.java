/*
 * Lists a profile's items as rows built in code: a bundle gets its name, summary and count plus a
 * Disconnect button, a managed asset its label or name, any other item its data or title.
 * Disconnect either asks the presenter to confirm first, which comes back as
 * showConnectedServicesDialog, or submits at once, passing the bundle id and the map of asset
 * names collected while drawing.
 */
package com.meldalio.oneapp.service.components.serviceslists.connectedservices;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.service.components.dashboard.connectservice.ConnectServiceAdapter;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.R;
import app.resources.AssetItem;
import app.resources.BaseItem;
import app.resources.BundleItem;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.LifecycleEvent;
import app.resources.ProfileContract;
import app.resources.ServiceBuilder;
import io.reactivex.Observable;

/**
 * The profile's bundles with their connected services, and the services of no bundle; a bundle's
 * Disconnect takes it and its services from the profile.
 */
public class ConnectedServiceActivity extends BaseActivity<ProfileContract.ProfilePresenter>
        implements ProfileContract.ProfileView {

    public ServiceBuilder mServiceBuilder;

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        // mServiceBuilder is read right after the visitor call and is not assigned in this class,
        // so that call must come first.
        setPresenter(mServiceBuilder.createProfilePresenter(this, mLazyLoadAnalyticsUtil.get()));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.connected_services);
        RecyclerView more = findViewById(R.id.profile_services_more);
        more.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView shows the adapter's content; the rows from showItems go into the
        // separate profile_services_list group.
        more.setAdapter(new ConnectServiceAdapter(this, getLifecycleObservable()));
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        mPresenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void showLoading() {
        findViewById(R.id.profile_services_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.profile_services_loading).setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        // setItems hides the empty view, so the empty view is shown only after it runs.
        setItems(java.util.Collections.emptyList());
        findViewById(R.id.profile_services_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void setItems(List<BaseItem> items) {
        ((ViewGroup) findViewById(R.id.profile_services_list)).removeAllViews();
        findViewById(R.id.profile_services_empty).setVisibility(View.GONE);
        showItems(items);
    }

    /** A section: a bundle's row is followed by the rows of its services, which it disconnects. */
    @Override
    public void showItems(List<BaseItem> items) {
        ViewGroup list = findViewById(R.id.profile_services_list);
        // Maps asset id to displayed name in insertion order; it is filled as asset rows are drawn
        // and handed to the presenter when a Disconnect is tapped.
        Map<String, String> bundleServices = new LinkedHashMap<>();
        for (BaseItem item : items) {
            TextView row = new TextView(this);
            if (item instanceof BundleItem) {
                Bundle bundle = ((BundleItem) item).getData();
                row.setText(getString(R.string.profile_bundle_row, bundle.getName(),
                        ((BundleItem) item).summary, ((BundleItem) item).count));
                Button disconnect = new Button(this);
                disconnect.setText(R.string.profile_bundle_disconnect);
                disconnect.setOnClickListener(v -> disconnect(bundle.getId(), bundleServices));
                LinearLayout bundleRow = new LinearLayout(this);
                bundleRow.addView(row);
                bundleRow.addView(disconnect);
                list.addView(bundleRow);
                continue;
            }
            if (item instanceof AssetItem) {
                ManageableAsset asset = ((AssetItem) item).getData();
                // The label wins over the name when present, and the same text goes into both the
                // row and the map.
                String name = asset.getLabel() != null ? asset.getLabel() : asset.getName();
                bundleServices.put(asset.getId(), name);
                row.setText(name);
            } else {
                // Items of other kinds show their data's string form, or the title resource when
                // the data is null.
                row.setText(item.getData() != null ? String.valueOf(item.getData()) : getString(item.getTitleRes()));
            }
            list.addView(row);
        }
    }

    private void disconnect(String bundleId, Map<String, String> services) {
        // The presenter decides whether a confirmation comes first; the bundle id fills both the
        // service and the bundle arguments.
        if (mPresenter.shouldShowConnectedServices()) {
            mPresenter.confirmDisconnect(services, mPresenter.getProfile().getId(), bundleId, false, bundleId);
        } else {
            mPresenter.submitBundleDisconnect(bundleId, bundleId, services);
        }
    }

    /** The services still connected under the bundle; Disconnect goes on with it. */
    @Override
    public void showConnectedServicesDialog(Map<String, String> disconnectedServices, String currentProfileId,
                                            String currentServiceId, boolean refreshProfileOnDismiss,
                                            CharSequence message, String bundleId) {
        // The message is followed by the bundle id on a new line; the positive button submits with
        // currentServiceId in both id places and the same map.
        new AlertDialog.Builder(this)
                .setMessage(TextUtils.concat(message, "\n", bundleId))
                .setPositiveButton(R.string.profile_bundle_disconnect, (dialog, which) ->
                        mPresenter.submitBundleDisconnect(currentServiceId, currentServiceId, disconnectedServices))
                .show();
    }
}
