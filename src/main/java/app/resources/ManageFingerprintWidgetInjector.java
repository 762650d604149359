package app.resources;

import com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget;

import dagger.MembersInjector;

/**
 * Field injector for ManageFingerprintWidget. Each static setter writes one field straight into
 * the widget, so those fields cannot be private.
 */
public final class ManageFingerprintWidgetInjector
  implements MembersInjector<ManageFingerprintWidget>
{
  /**
   * Overwrites any tracker already set, null included.
   */
  public static void injectAnalyticsUtil(ManageFingerprintWidget paramManageFingerprintWidget, AnalyticsTracker paramAnalyticsTracker)
  {
    paramManageFingerprintWidget.mAnalyticsUtil = paramAnalyticsTracker;
  }
  
  public static void injectBuilder(ManageFingerprintWidget paramManageFingerprintWidget, ScreenLockBuilder paramScreenLockBuilder)
  {
    paramManageFingerprintWidget.mBuilder = paramScreenLockBuilder;
  }
  
  public static void injectLanguageService(ManageFingerprintWidget paramManageFingerprintWidget, LanguageService paramLanguageService)
  {
    paramManageFingerprintWidget.mLanguageService = paramLanguageService;
  }
}
