package app.resources;

import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;

import dagger.MembersInjector;

/**
 * Field injector for ManagePinWidget. It writes the fields directly, so they must stay
 * non-private.
 */
public final class ManagePinWidgetInjector
  implements MembersInjector<ManagePinWidget>
{
  public static void injectAnalyticsUtil(ManagePinWidget paramManagePinWidget, AnalyticsTracker paramAnalyticsTracker)
  {
    paramManagePinWidget.mAnalyticsUtil = paramAnalyticsTracker;
  }
  
  /**
   * Overwrites any builder already set, null included.
   */
  public static void injectBuilder(ManagePinWidget paramManagePinWidget, ScreenLockBuilder paramScreenLockBuilder)
  {
    paramManagePinWidget.mBuilder = paramScreenLockBuilder;
  }
  
  public static void injectLanguageService(ManagePinWidget paramManagePinWidget, LanguageService paramLanguageService)
  {
    paramManagePinWidget.mLanguageService = paramLanguageService;
  }
}
