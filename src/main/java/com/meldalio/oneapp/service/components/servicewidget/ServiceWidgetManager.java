/*
 * Draws the dashboard's state on home-screen widgets through one RemoteViews object. Every show
 * method edits it, and update pushes it whole to the router, so a text, click or visibility set by
 * one call stays until another changes it. showOnly switches between two modes: the data fields
 * (title, consumption, count) or the single message used for loading, failure and signed-out.
 * start sets the interactor going, and its results come back through the view contract methods.
 */
package com.meldalio.oneapp.service.components.servicewidget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.meldalio.oneapp.appwidget.component.servicewidget.AppServiceWidgetProvider;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.DashboardConsumption;
import com.meldalio.oneapp.serviceinterface.data.streamdata.DashboardConsumptionPriority;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import java.util.List;

import app.resources.BasePresenter;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.DashboardWidgetContract;
import app.resources.DashboardWidgetPresenterImpl;
import app.resources.Logger3;
import app.resources.ServiceWidgetRouter;
import app.resources.Strings;
import app.resources.WidgetActions;

/**
 * Draws the service widgets: the user's first service with what is left of its first unit and
 * the count of services, a message while loading, after a failed load (a tap tries again) or
 * when nobody is signed in.
 */
public class ServiceWidgetManager extends BasePresenter<Context, DashboardWidgetContract.DashboardWidgetRouter, DashboardWidgetPresenterImpl>
        implements DashboardWidgetContract.DashboardWidgetView {
    public WidgetActions mWidgetActions;
    /**
     * Reused for every update rather than rebuilt, so settings pile up; the retry click set in
     * showFailure stays on the message view afterwards.
     */
    private final RemoteViews views;

    /**
     * The router gets the widget ids to update; mWidgetActions, read in update, is not assigned in
     * this class.
     */
    public ServiceWidgetManager(Context context, int[] widgetIds) {
        super(context, new ServiceWidgetRouter(context, widgetIds));
        views = new RemoteViews(context.getPackageName(), Strings.Widget.LAYOUT);
        ((ServiceScreenVisitor) ComponentContainer.get()).handle(this);
    }

    public void start() {
        mInteractor.init();
    }

    private void update() {
        // Colours are set again from mWidgetActions on each push: primary for title and
        // consumption, secondary for count and message.
        views.setTextColor(Strings.Widget.TITLE, mWidgetActions.getPrimaryColor());
        views.setTextColor(Strings.Widget.CONSUMPTION, mWidgetActions.getPrimaryColor());
        views.setTextColor(Strings.Widget.COUNT, mWidgetActions.getSecondaryColor());
        views.setTextColor(Strings.Widget.MESSAGE, mWidgetActions.getSecondaryColor());
        mRouter.updateWidget(null, views);
    }

    private void showOnly(boolean message) {
        // message true shows only the message; false shows the three data fields and hides the
        // message.
        int data = message ? View.GONE : View.VISIBLE;
        views.setViewVisibility(Strings.Widget.TITLE, data);
        views.setViewVisibility(Strings.Widget.CONSUMPTION, data);
        views.setViewVisibility(Strings.Widget.COUNT, data);
        views.setViewVisibility(Strings.Widget.MESSAGE, message ? View.VISIBLE : View.GONE);
    }

    /**
     * Nobody is signed in: the widget asks the user to sign in.
     */
    @Override
    public void showEmptyState() {
        showMessage(mView.getString(Strings.Widget.SIGNED_OUT));
    }

    @Override
    public void setServiceEnabled(String serviceId, boolean active) {
        // Calls setEnabled on the consumption view by name; serviceId plays no part.
        views.setBoolean(Strings.Widget.CONSUMPTION, "setEnabled", active);
        update();
    }

    @Override
    public void showFailure(Throwable throwable) {
        showMessage(mView.getString(Strings.Widget.FAILURE));
        // FLAG_IMMUTABLE is added only from API 23 (M), where it exists; FLAG_UPDATE_CURRENT
        // updates the extras of a matching pending intent that already exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // An explicit broadcast with the retry action, aimed at the widget provider and sent when
        // the message is tapped.
        Intent retry = new Intent(AppServiceWidgetProvider.ACTION_RETRY).setComponent(new ComponentName(mView, AppServiceWidgetProvider.class));
        views.setOnClickPendingIntent(Strings.Widget.MESSAGE, PendingIntent.getBroadcast(mView, 0, retry, flags));
        update();
    }

    @Override
    public void showTitle(String title) {
        views.setTextViewText(Strings.Widget.TITLE, title);
        update();
    }

    /**
     * Shows what is left of the service's first unit, the one the dashboard puts first if any.
     */
    @Override
    public void showConsumption(String serviceId, DashboardConsumption data) {
        List<DashboardConsumption.Consumption> consumptions = data.getConsumptions();
        CharSequence text = "";
        if (consumptions != null && !consumptions.isEmpty()) {
            // Falls back to the first entry when none is PRIMARY: for [A secondary, B primary, C
            // primary] B is shown; for [A, C] with neither primary, A is shown.
            DashboardConsumption.Consumption shown = consumptions.get(0);
            for (DashboardConsumption.Consumption consumption : consumptions) {
                if (consumption.getPriority() == DashboardConsumptionPriority.PRIMARY) {
                    shown = consumption;
                    break;
                }
            }
            // Reads as remaining and unit, a dot, then the USAGE_LEFT text filled with the name,
            // total and unit.
            text = shown.getRemaining() + " " + shown.getUnit() + " · " + mView.getString(Strings.Keys.USAGE_LEFT,
                    shown.getName(), shown.getTotal(), shown.getUnit());
        }
        views.setTextViewText(Strings.Widget.CONSUMPTION, text);
        // A null or empty list still switches to data mode, with an empty consumption text.
        showOnly(false);
        update();
    }

    @Override
    public void showCount(int count) {
        views.setTextViewText(Strings.Widget.COUNT, mView.getString(Strings.Widget.SERVICES_COUNT, count));
        update();
    }

    @Override
    public void showMessage(String s) {
        views.setTextViewText(Strings.Widget.MESSAGE, s);
        showOnly(true);
        update();
    }

    @Override
    public void showProgress(boolean b) {
        // false changes nothing, so the loading message stays until a data or message call changes
        // the mode.
        if (b) {
            showMessage(mView.getString(Strings.Widget.LOADING));
        }
    }

    @Override
    public void showProfileData(StreamDataWithMeta<Profile, ProfileMeta> data) {
        // Only logs the status; the widget is not redrawn.
        Logger3.log("ServiceWidgetManager :: profile " + data.getStatus());
    }
}
