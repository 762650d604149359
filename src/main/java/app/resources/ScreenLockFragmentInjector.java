/*
 * Dagger members injector for ScreenLockFragment. create wraps one Provider for the screen lock
 * builder and one for the language service. injectMembers takes a value from each Provider and
 * sets the fragment's fields through the static inject methods, builder first.
 */
package app.resources;

import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScreenLockFragmentInjector implements MembersInjector<ScreenLockFragment> {
   private final Provider<ScreenLockBuilder> mScreenLockBuilderProvider;

   private final Provider<LanguageService> mLanguageServiceProvider;

   /**
    * Private constructor, so callers have to go through create.
    */
   private ScreenLockFragmentInjector(Provider<ScreenLockBuilder> mScreenLockBuilderProvider, Provider<LanguageService> mLanguageServiceProvider) {
      this.mScreenLockBuilderProvider = mScreenLockBuilderProvider;
      this.mLanguageServiceProvider = mLanguageServiceProvider;
   }

   public static MembersInjector<ScreenLockFragment> create(Provider<ScreenLockBuilder> mScreenLockBuilderProvider, Provider<LanguageService> mLanguageServiceProvider) {
      return new ScreenLockFragmentInjector(mScreenLockBuilderProvider, mLanguageServiceProvider);
   }

   @Override
   public void injectMembers(ScreenLockFragment instance) {
      // get runs once for each injection, so whether fragments share an instance is left to the
      // Provider's scope.
      injectScreenLockBuilder(instance, mScreenLockBuilderProvider.get());
      injectLanguageService(instance, mLanguageServiceProvider.get());
   }

   public static void injectScreenLockBuilder(ScreenLockFragment screenLockFragment,
         ScreenLockBuilder mScreenLockBuilder) {
      // ScreenLockFragment is in another package, so this field must be public for the direct
      // write to compile.
      screenLockFragment.mScreenLockBuilder = mScreenLockBuilder;
   }

   public static void injectLanguageService(ScreenLockFragment screenLockFragment,
         LanguageService mLanguageService) {
      screenLockFragment.mLanguageService = mLanguageService;
   }
}
