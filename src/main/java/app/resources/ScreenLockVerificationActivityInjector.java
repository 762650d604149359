/*
 * Dagger members injector for ScreenLockVerificationActivity. create keeps one Provider for each
 * field, and injectMembers takes a value from each and assigns it, builder before analytics
 * tracker. The builder Provider is typed as ScreenLockFactory, and that is the type written into
 * the activity's mScreenLockBuilder field.
 */
package app.resources;

import com.meldalio.oneapp.screenlock.components.screenlockverification.ScreenLockVerificationActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScreenLockVerificationActivityInjector
      implements MembersInjector<ScreenLockVerificationActivity> {
   private final Provider<ScreenLockFactory> mScreenLockBuilderProvider;

   private final Provider<AnalyticsTracker2> mAnalyticsUtilProvider;

   /**
    * Private, so instances can only come from create.
    */
   private ScreenLockVerificationActivityInjector(Provider<ScreenLockFactory> mScreenLockBuilderProvider, Provider<AnalyticsTracker2> mAnalyticsUtilProvider) {
      this.mScreenLockBuilderProvider = mScreenLockBuilderProvider;
      this.mAnalyticsUtilProvider = mAnalyticsUtilProvider;
   }

   public static MembersInjector<ScreenLockVerificationActivity> create(Provider<ScreenLockFactory> mScreenLockBuilderProvider, Provider<AnalyticsTracker2> mAnalyticsUtilProvider) {
      return new ScreenLockVerificationActivityInjector(mScreenLockBuilderProvider, mAnalyticsUtilProvider);
   }

   @Override
   public void injectMembers(ScreenLockVerificationActivity instance) {
      // get is called on every injection, so whether activities share an instance follows each
      // Provider's scope.
      injectScreenLockBuilder(instance, mScreenLockBuilderProvider.get());
      injectAnalyticsUtil(instance, mAnalyticsUtilProvider.get());
   }

   public static void injectScreenLockBuilder(ScreenLockVerificationActivity screenLockVerificationActivity,
         ScreenLockFactory mScreenLockBuilder) {
      // The activity is in another package, so this field must be public for the direct write to
      // compile.
      screenLockVerificationActivity.mScreenLockBuilder = mScreenLockBuilder;
   }

   public static void injectAnalyticsUtil(ScreenLockVerificationActivity screenLockVerificationActivity,
         AnalyticsTracker2 mAnalyticsUtil) {
      screenLockVerificationActivity.mAnalyticsUtil = mAnalyticsUtil;
   }
}
