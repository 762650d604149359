/*
 * Dagger members injector for NotificationsLandingActivity. It holds one provider for the
 * notification builder and one for Gson, and injectMembers takes one instance from each and writes
 * it into the activity's fields.
 */
package app.resources;

import com.google.gson.Gson;
import com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationsLandingActivityMembersInjector implements MembersInjector<NotificationsLandingActivity> {
  private final Provider<INotificationBuilder> mNotificationBuilderProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private NotificationsLandingActivityMembersInjector(Provider<INotificationBuilder> mNotificationBuilderProvider, Provider<Gson> mGsonProvider) {
    this.mNotificationBuilderProvider = mNotificationBuilderProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<NotificationsLandingActivity> create(Provider<INotificationBuilder> mNotificationBuilderProvider, Provider<Gson> mGsonProvider) {
    return new NotificationsLandingActivityMembersInjector(mNotificationBuilderProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(NotificationsLandingActivity instance) {
    // Each call to get on a provider decides whether an instance is new or reused, according to
    // its binding, and the builder is set before Gson.
    injectMNotificationBuilder(instance, mNotificationBuilderProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * These static setters assign the fields directly, so the fields must be visible from this
   * package.
   */
  public static void injectMNotificationBuilder(NotificationsLandingActivity instance, INotificationBuilder mNotificationBuilder) {
    instance.mNotificationBuilder = mNotificationBuilder;
  }

  public static void injectMGson(NotificationsLandingActivity instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
