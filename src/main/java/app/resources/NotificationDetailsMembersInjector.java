/*
 * Dagger members injector that fills the three injectable fields of NotificationDetailsActivity
 * from their providers. create wraps the providers, injectMembers reads one value from each
 * provider per call and hands it to the matching static setter, and the static setters can also be
 * called alone to set a single field. The fields are assigned directly from another package, so
 * they must stay public.
 */
package app.resources;

import com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationDetailsMembersInjector implements MembersInjector<NotificationDetailsActivity> {
    private final Provider<INotificationBuilder> notificationBuilderProvider;

    private final Provider<DateFormatUtil> dateFormatUtilProvider;

    private final Provider<AnalyticsTracker2> analyticsUtilProvider;

    private NotificationDetailsMembersInjector(Provider<INotificationBuilder> notificationBuilderProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<AnalyticsTracker2> analyticsUtilProvider) {
        this.notificationBuilderProvider = notificationBuilderProvider;
        this.dateFormatUtilProvider = dateFormatUtilProvider;
        this.analyticsUtilProvider = analyticsUtilProvider;
    }

    /**
     * The only way to build the injector, since the constructor is private.
     */
    public static MembersInjector<NotificationDetailsActivity> create(Provider<INotificationBuilder> notificationBuilderProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<AnalyticsTracker2> analyticsUtilProvider) {
        return new NotificationDetailsMembersInjector(notificationBuilderProvider, dateFormatUtilProvider, analyticsUtilProvider);
    }

    @Override
    public void injectMembers(NotificationDetailsActivity instance) {
        // get is called once per field for each injection, in the order builder, date formatter,
        // analytics; whether each call yields a new object depends on how the provider is bound.
        injectNotificationBuilder(instance, notificationBuilderProvider.get());
        injectDateFormatUtil(instance, dateFormatUtilProvider.get());
        injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    }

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
