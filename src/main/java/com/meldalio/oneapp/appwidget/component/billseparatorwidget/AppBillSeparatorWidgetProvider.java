package com.meldalio.oneapp.appwidget.component.billseparatorwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.meldalio.oneapp.service.components.billSeparatorWidget.BillSeparatorWidgetManager;

import app.resources.Strings;

/**
 * The home-screen widget of the bill separator. An update loads it again. Of its broadcasts, the
 * app sends the logout one, after which the widget asks the user to sign in.
 */
public class AppBillSeparatorWidgetProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("DT_WIDGET_ACTION_logout".equals(intent.getAction())) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            int[] widgetIds = manager.getAppWidgetIds(new ComponentName(context, AppBillSeparatorWidgetProvider.class));
            RemoteViews views = new RemoteViews(context.getPackageName(), Strings.Widget.LAYOUT);
            views.setTextViewText(Strings.Widget.MESSAGE, context.getString(Strings.Widget.SIGNED_OUT));
            views.setViewVisibility(Strings.Widget.MESSAGE, View.VISIBLE);
            manager.updateAppWidget(widgetIds, views);
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (appWidgetIds.length > 0) {
            new BillSeparatorWidgetManager(context, appWidgetIds).start();
        }
    }
}
