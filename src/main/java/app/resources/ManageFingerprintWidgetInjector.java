/*
 * Dagger members injector for ManageFingerprintWidget that fills its analytics, builder and
 * language-service fields. create stores the three providers. Each injectMembers call takes one
 * value from each provider and passes it to the matching static inject method, which assigns the
 * widget field directly. The static inject methods are public, so a field can also be set on its
 * own without a provider.
 */
package app.resources;

import com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManageFingerprintWidgetInjector
  implements MembersInjector<ManageFingerprintWidget>
{
  private final Provider<AnalyticsTracker> paramAnalyticsTrackerProvider;

  private final Provider<ScreenLockBuilder> paramScreenLockBuilderProvider;

  private final Provider<LanguageService> paramLanguageServiceProvider;

  private ManageFingerprintWidgetInjector(Provider<AnalyticsTracker> paramAnalyticsTrackerProvider, Provider<ScreenLockBuilder> paramScreenLockBuilderProvider, Provider<LanguageService> paramLanguageServiceProvider) {
    this.paramAnalyticsTrackerProvider = paramAnalyticsTrackerProvider;
    this.paramScreenLockBuilderProvider = paramScreenLockBuilderProvider;
    this.paramLanguageServiceProvider = paramLanguageServiceProvider;
  }

  /**
   * Providers are stored here, not called. get() runs on every injectMembers call, so whether two
   * widgets share an instance depends on each provider's binding.
   */
  public static MembersInjector<ManageFingerprintWidget> create(Provider<AnalyticsTracker> paramAnalyticsTrackerProvider, Provider<ScreenLockBuilder> paramScreenLockBuilderProvider, Provider<LanguageService> paramLanguageServiceProvider) {
    return new ManageFingerprintWidgetInjector(paramAnalyticsTrackerProvider, paramScreenLockBuilderProvider, paramLanguageServiceProvider);
  }

  @Override
  public void injectMembers(ManageFingerprintWidget instance) {
    // Each field is set on its own, so this order matters only if a provider's get() has side
    // effects.
    injectAnalyticsUtil(instance, paramAnalyticsTrackerProvider.get());
    injectBuilder(instance, paramScreenLockBuilderProvider.get());
    injectLanguageService(instance, paramLanguageServiceProvider.get());
  }

  /**
   * The field is written directly from another package, so mAnalyticsUtil must be public on the
   * widget. The field name differs from the AnalyticsTracker type it receives.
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
