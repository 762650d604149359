/*
 * Draws the bill separator widget's states onto the app widgets whose ids it was built with; the
 * empty, error and action variants all draw their view the same way, and loading changes only
 * produce log lines.
 */
package app.resources;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Puts what the bill separator widget manager drew on the widgets.
 */
public class BillSeparatorWidgetRouter implements BillSeparatorContract.WidgetView {
    private final Context context;
    private final int[] widgetIds;

    public BillSeparatorWidgetRouter(Context context, int[] widgetIds) {
        this.context = context;
        this.widgetIds = widgetIds;
    }

    @Override
    public void showWidget(String widgetId, RemoteViews view) {
        // Every id passed to the constructor receives the view; the widgetId argument does not
        // choose among them.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds, view);
    }

    @Override
    public void showWidgetWithAction(String widgetId, RemoteViews view, WidgetAction action) {
        showWidget(widgetId, view);
    }

    @Override
    public void showWidgetEmpty(String widgetId, RemoteViews emptyStateView) {
        showWidget(widgetId, emptyStateView);
    }

    @Override
    public void showWidgetError(String widgetId, RemoteViews errorStateView) {
        showWidget(widgetId, errorStateView);
    }

    @Override
    public void showLoading() {
        // Loading leaves the widgets as they are.
        Logger3.log("BillSeparatorWidgetRouter :: loading");
    }

    @Override
    public void hideLoading() {
        Logger3.log("BillSeparatorWidgetRouter :: loaded");
    }
}
