package app.resources;

import android.view.View;

import java.util.Stack;

/**
 * Child views that the service rows share: notification and daily-cost views given back by a
 * recycled row are taken again by the next row that shows one.
 */
public class ServiceViewPool {
    public final Stack<View> notificationViews = new Stack<>();
    public final Stack<View> dailyCostViews = new Stack<>();

    public void recycleServiceNotificationInlineView(View view) {
        Logger3.log("ServiceViewPool : recycleServiceNotificationInlineView :: size -" + notificationViews.size());
        notificationViews.push(view);
    }
}
