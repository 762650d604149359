package app.resources;

import com.meldalio.oneapp.screenlock.components.screenlockverification.ScreenLockVerificationActivity;

import dagger.MembersInjector;

/**
 * Member injector for ScreenLockVerificationActivity. Here mScreenLockBuilder takes a
 * ScreenLockFactory, whereas ScreenLockFragmentInjector takes a ScreenLockBuilder.
 */
public final class ScreenLockVerificationActivityInjector
      implements MembersInjector<ScreenLockVerificationActivity> {
   public static void injectScreenLockBuilder(ScreenLockVerificationActivity screenLockVerificationActivity,
         ScreenLockFactory mScreenLockBuilder) {
      screenLockVerificationActivity.mScreenLockBuilder = mScreenLockBuilder;
   }

   public static void injectAnalyticsUtil(ScreenLockVerificationActivity screenLockVerificationActivity,
         AnalyticsTracker2 mAnalyticsUtil) {
      screenLockVerificationActivity.mAnalyticsUtil = mAnalyticsUtil;
   }
}
