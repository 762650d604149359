/*
 * Draws a dashboard card for one service, showing its label or name, a list of remaining-usage
 * rows, a loading indicator and a retry label, all driven by a PrimaryServicePresenter. The
 * constructor inflates the layout into the card and looks up those four views. The presenter must
 * be set through setPresenter before bind, retry or a tap. bind hands a ServiceItem to the
 * presenter, which calls back showLoading, showError or showServiceItem; showServiceItem rebuilds
 * the usage rows from the item's cached DashboardConsumption.
 */
package com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.data.entity.Scene;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.service.data.entities.service.DashboardConsumption;

import java.util.ArrayList;
import java.util.List;

import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.LifecycleEvent;
import app.resources.PrimaryServicePresenter;
import app.resources.ServiceItem;
import app.resources.ServiceListItemContract;
import app.resources.Strings;
import io.reactivex.Observable;

/**
 * The dashboard's card of a primary service: its name and what is left of each of its units.
 */
public class PrimaryServiceListItemView extends FrameLayout
        implements ServiceListItemContract.ServiceListItemView<PrimaryServicePresenter> {
    private final TextView name;
    private final LinearLayout consumptions;
    private final AppProgressBar loading;
    private final TextView retry;
    /**
     * Assigned only through setPresenter; the click lambdas read it at tap time, so it may be set
     * after they are attached.
     */
    private PrimaryServicePresenter presenter;

    public PrimaryServiceListItemView(Context context) {
        super(context);
        inflate(context, Strings.Layout.PRIMARY_SERVICE_ITEM, this);
        name = findViewById(com.meldalio.telekomme.R.id.dashboard_primary_name);
        consumptions = findViewById(com.meldalio.telekomme.R.id.dashboard_primary_consumptions);
        loading = findViewById(com.meldalio.telekomme.R.id.dashboard_primary_loading);
        retry = findViewById(com.meldalio.telekomme.R.id.dashboard_primary_retry);
        ((ServiceScreenVisitor) ComponentContainer.get()).handle(this);
        // Both listeners forward to the presenter; a tap before the presenter is set throws a
        // NullPointerException.
        retry.setOnClickListener(v -> presenter.retry());
        setOnClickListener(v -> presenter.openDetails(true));
    }

    public void bind(ServiceItem serviceItem) {
        presenter.attach(serviceItem);
    }

    /**
     * The card's presenter ends with the screen that shows it.
     */
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void setPresenter(PrimaryServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setLoading(boolean animated) {
        loading.setVisibility(VISIBLE);
    }

    @Override
    public void bindServiceItem(ServiceItem serviceItem) {
        // The label wins over the name whenever it is non-null, even when it is empty.
        name.setText(serviceItem.asset.getLabel() != null ? serviceItem.asset.getLabel() : serviceItem.asset.getName());
    }

    @Override
    public void showBitmap(Bitmap avatar) {
    }

    @Override
    public void showLoading(boolean animated, ServiceItem item) {
        // Old rows are removed, so a reloading card never shows stale usage next to the spinner.
        consumptions.removeAllViews();
        retry.setVisibility(GONE);
        loading.setVisibility(VISIBLE);
    }

    @Override
    public void showError(boolean animated, ServiceItem item) {
        consumptions.removeAllViews();
        loading.setVisibility(GONE);
        retry.setVisibility(VISIBLE);
    }

    @Override
    public void showServiceItem(ServiceItem serviceItem) {
        loading.setVisibility(GONE);
        retry.setVisibility(GONE);
        consumptions.removeAllViews();
        // The cache must hold a DashboardConsumption, or this throws ClassCastException; a null
        // list leaves the card with no rows.
        List<DashboardConsumption.Consumption> items = ((DashboardConsumption) serviceItem.cache).getConsumptions();
        if (items != null) {
            for (DashboardConsumption.Consumption consumption : items) {
                TextView row = new TextView(getContext());
                // Each row starts with remaining and unit, then the usage-left string with name,
                // total and unit as format arguments; with 3 remaining of 10 GB, the row reads "3
                // GB · " followed by that string filled with the name, 10 and GB.
                row.setText(consumption.getRemaining() + " " + consumption.getUnit() + " · "
                        + getResources().getString(Strings.Keys.USAGE_LEFT, consumption.getName(),
                        consumption.getTotal(), consumption.getUnit()));
                consumptions.addView(row);
            }
        }
    }

    @Override
    public List<Scene> getScenes() {
        // Builds a new list on each call, holding one Scene for the whole card under the service
        // card title.
        List<Scene> scenes = new ArrayList<>();
        scenes.add(new Scene(this, getResources().getString(Strings.Keys.SERVICE_CARD_TITLE)));
        return scenes;
    }
}
