package app.resources;

import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;

import dagger.MembersInjector;

/**
 * Field injector for ManageScreenLockActivity. It writes the fields directly, so they must be
 * non-private.
 */
public final class ManageScreenLockActivityInjector
  implements MembersInjector<ManageScreenLockActivity>
{
  public static void injectLanguageService(ManageScreenLockActivity paramManageScreenLockActivity, LanguageService paramLanguageService)
  {
    paramManageScreenLockActivity.mLanguageService = paramLanguageService;
  }
  
  public static void injectScreenLockBuilder(ManageScreenLockActivity paramManageScreenLockActivity, ScreenLockBuilder paramScreenLockBuilder)
  {
    paramManageScreenLockActivity.mScreenLockBuilder = paramScreenLockBuilder;
  }
}
