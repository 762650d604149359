package app.resources;

import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment;

import dagger.MembersInjector;

/**
 * Member injector for ScreenLockFragment. Each static method writes one dependency straight into
 * the fragment's field.
 */
public final class ScreenLockFragmentInjector implements MembersInjector<ScreenLockFragment> {
   public static void injectScreenLockBuilder(ScreenLockFragment screenLockFragment,
         ScreenLockBuilder mScreenLockBuilder) {
      screenLockFragment.mScreenLockBuilder = mScreenLockBuilder;
   }

   public static void injectLanguageService(ScreenLockFragment screenLockFragment,
         LanguageService mLanguageService) {
      screenLockFragment.mLanguageService = mLanguageService;
   }
}
