/*
 * Dagger members injector that fills ManagePinWidget's analytics, builder and language-service
 * fields. create keeps the three providers. injectMembers pulls one value from each and hands it
 * to the matching static inject method, which assigns the widget field directly.
 */
package app.resources;

import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManagePinWidgetInjector
  implements MembersInjector<ManagePinWidget>
{
  private final Provider<AnalyticsTracker> paramAnalyticsTrackerProvider;

  private final Provider<ScreenLockBuilder> paramScreenLockBuilderProvider;

  private final Provider<LanguageService> paramLanguageServiceProvider;

  private ManagePinWidgetInjector(Provider<AnalyticsTracker> paramAnalyticsTrackerProvider, Provider<ScreenLockBuilder> paramScreenLockBuilderProvider, Provider<LanguageService> paramLanguageServiceProvider) {
    this.paramAnalyticsTrackerProvider = paramAnalyticsTrackerProvider;
    this.paramScreenLockBuilderProvider = paramScreenLockBuilderProvider;
    this.paramLanguageServiceProvider = paramLanguageServiceProvider;
  }

  /**
   * The providers are kept, not invoked, so nothing is created until injectMembers runs.
   */
  public static MembersInjector<ManagePinWidget> create(Provider<AnalyticsTracker> paramAnalyticsTrackerProvider, Provider<ScreenLockBuilder> paramScreenLockBuilderProvider, Provider<LanguageService> paramLanguageServiceProvider) {
    return new ManagePinWidgetInjector(paramAnalyticsTrackerProvider, paramScreenLockBuilderProvider, paramLanguageServiceProvider);
  }

  @Override
  public void injectMembers(ManagePinWidget instance) {
    // get() is called again on each injection, so a widget injected twice may receive new
    // instances, depending on each provider's scope.
    injectAnalyticsUtil(instance, paramAnalyticsTrackerProvider.get());
    injectBuilder(instance, paramScreenLockBuilderProvider.get());
    injectLanguageService(instance, paramLanguageServiceProvider.get());
  }

  public static void injectAnalyticsUtil(ManagePinWidget paramManagePinWidget, AnalyticsTracker paramAnalyticsTracker)
  {
    paramManagePinWidget.mAnalyticsUtil = paramAnalyticsTracker;
  }
  
  /**
   * This is a plain public field assignment, so it can also be called without going through
   * injectMembers.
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
