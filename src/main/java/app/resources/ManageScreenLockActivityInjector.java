/*
 * Dagger members injector for ManageScreenLockActivity that sets its language service and screen
 * lock builder fields. create stores the two providers. Each injectMembers call takes one value
 * from each and passes it to the static inject methods, which assign the activity's fields
 * directly.
 */
package app.resources;

import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManageScreenLockActivityInjector
  implements MembersInjector<ManageScreenLockActivity>
{
  private final Provider<LanguageService> paramLanguageServiceProvider;

  private final Provider<ScreenLockBuilder> paramScreenLockBuilderProvider;

  private ManageScreenLockActivityInjector(Provider<LanguageService> paramLanguageServiceProvider, Provider<ScreenLockBuilder> paramScreenLockBuilderProvider) {
    this.paramLanguageServiceProvider = paramLanguageServiceProvider;
    this.paramScreenLockBuilderProvider = paramScreenLockBuilderProvider;
  }

  /**
   * Providers are kept, not called. get() runs on each injectMembers call, so whether instances
   * are shared depends on each provider's binding.
   */
  public static MembersInjector<ManageScreenLockActivity> create(Provider<LanguageService> paramLanguageServiceProvider, Provider<ScreenLockBuilder> paramScreenLockBuilderProvider) {
    return new ManageScreenLockActivityInjector(paramLanguageServiceProvider, paramScreenLockBuilderProvider);
  }

  @Override
  public void injectMembers(ManageScreenLockActivity instance) {
    injectLanguageService(instance, paramLanguageServiceProvider.get());
    injectScreenLockBuilder(instance, paramScreenLockBuilderProvider.get());
  }

  public static void injectLanguageService(ManageScreenLockActivity paramManageScreenLockActivity, LanguageService paramLanguageService)
  {
    // This is a direct field write from another package, so mLanguageService must be public on the
    // activity.
    paramManageScreenLockActivity.mLanguageService = paramLanguageService;
  }
  
  public static void injectScreenLockBuilder(ManageScreenLockActivity paramManageScreenLockActivity, ScreenLockBuilder paramScreenLockBuilder)
  {
    paramManageScreenLockActivity.mScreenLockBuilder = paramScreenLockBuilder;
  }
}
