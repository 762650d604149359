/*
 * Carries out the widget contract's requests against the home screen: pushes RemoteViews to the
 * widget ids given at construction, and starts the app or a URL when a tap asks for it. Each
 * update reaches every id, whatever service it names.
 */
package app.resources;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * Draws the service widgets and opens what a tap on them asks for.
 */
public class ServiceWidgetRouter implements DashboardWidgetContract.DashboardWidgetRouter {
    private final Context context;
    private final int[] widgetIds;

    public ServiceWidgetRouter(Context context, int[] widgetIds) {
        this.context = context;
        this.widgetIds = widgetIds;
    }

    @Override
    public void openDashboard() {
        // getLaunchIntentForPackage gives null when the package has no launcher activity, and then
        // nothing is opened.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void updateWidget(String serviceId, RemoteViews data) {
        // The serviceId is not used: the whole layout replaces that of every id in widgetIds.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds, data);
    }

    @Override
    public void updateWidgetLink(String serviceId, RemoteViews data) {
        // Merges only the actions set in data into the widgets' current layout instead of
        // replacing it.
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetIds, data);
    }

    @Override
    public void closeWidget() {
        Logger3.log("ServiceWidgetRouter :: closeWidget");
    }

    @Override
    public void openUrl(String urlValue) {
        // The new-task flag lets the start work from a context that is not an activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlValue)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
