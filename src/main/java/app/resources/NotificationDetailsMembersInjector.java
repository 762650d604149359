package app.resources;

import com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;

import dagger.MembersInjector;

public final class NotificationDetailsMembersInjector implements MembersInjector<NotificationDetailsActivity> {
    public static void injectNotificationBuilder(NotificationDetailsActivity instance, INotificationBuilder notificationBuilder) {
        instance.mNotificationBuilder = notificationBuilder;
    }

    public static void injectDateFormatUtil(NotificationDetailsActivity instance, DateFormatUtil dateFormatUtil) {
        instance.mDateFormatUtil = dateFormatUtil;
    }

    public static void injectAnalyticsUtil(NotificationDetailsActivity instance, AnalyticsTracker2 analyticsUtil) {
        instance.mAnalyticsUtil = analyticsUtil;
    }
}
