package app.resources;

import com.google.gson.Gson;
import com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;

import dagger.MembersInjector;

/**
 * Each static method assigns one field straight onto an existing activity instance.
 */
public final class NotificationsLandingActivityMembersInjector implements MembersInjector<NotificationsLandingActivity> {

  public static void injectMNotificationBuilder(NotificationsLandingActivity instance, INotificationBuilder mNotificationBuilder) {
    instance.mNotificationBuilder = mNotificationBuilder;
  }

  public static void injectMGson(NotificationsLandingActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
