/*
 * Home-screen widget of the user's services. Each broadcast first looks up every widget id of this
 * provider. Retry re-runs onUpdate with those ids, and logout puts the widgets into their empty
 * state. Any other action goes to AppWidgetProvider's own dispatch, which calls onUpdate for
 * update broadcasts.
 */
package com.meldalio.oneapp.appwidget.component.servicewidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.service.components.servicewidget.ServiceWidgetManager;

/**
 * The home-screen widget of the user's services. An update loads them again, as does the retry
 * broadcast; the logout broadcast asks the user to sign in.
 */
public class AppServiceWidgetProvider extends AppWidgetProvider {
    /**
     * The same logout action string that the bill-separator widget provider checks, so one
     * broadcast can reach both.
     */
    public static final String ACTION_LOGOUT = "DT_WIDGET_ACTION_logout";
    public static final String ACTION_RETRY = "DT_WIDGET_ACTION_retryProfile";

    @Override
    public void onReceive(Context context, Intent intent) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Looked up for every broadcast, even those handed to super.
        int[] widgetIds = manager.getAppWidgetIds(new ComponentName(context, AppServiceWidgetProvider.class));
        if (ACTION_RETRY.equals(intent.getAction())) {
            onUpdate(context, manager, widgetIds);
        } else if (ACTION_LOGOUT.equals(intent.getAction())) {
            // With no widget placed, nothing is created or updated.
            if (widgetIds.length > 0) {
                new ServiceWidgetManager(context, widgetIds).showEmptyState();
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Same guard as for logout: zero ids start no loading.
        if (appWidgetIds.length > 0) {
            new ServiceWidgetManager(context, appWidgetIds).start();
        }
    }
}
