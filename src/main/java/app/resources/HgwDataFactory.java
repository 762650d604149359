/*
 * Dagger factory that assembles a CapabilityMapper from eight dependencies through the module's
 * provider method. Each get call resolves seven providers on the spot and passes the API client as
 * a new Lazy, and the factory itself caches nothing, so a mapper is built per call. Its product
 * type is what HgwDataManagerFactory and HgwPresenterFactory take as input.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.homegateway.di.HomeGatewayModule;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;



public final class HgwDataFactory implements Factory<CapabilityMapper> {
  private final HomeGatewayModule module;

  /**
   * Never called directly here; get wraps it so the client is built on the first Lazy.get and then
   * reused by that same Lazy, and each mapper receives its own Lazy.
   */
  private final Provider<HgwApiClient> apiClientProvider;

  private final Provider<HomeGatewayStreamImpl> streamProvider;

  private final Provider<IServiceCmsSettingsProvider> settingsProvider;

  private final Provider<ConfigStore> configProvider;

  private final Provider<LanguageService> sessionProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private HgwDataFactory(HomeGatewayModule module, Provider<HgwApiClient> apiClientProvider,
      Provider<HomeGatewayStreamImpl> streamProvider,
      Provider<IServiceCmsSettingsProvider> settingsProvider, Provider<ConfigStore> configProvider,
      Provider<LanguageService> sessionProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.streamProvider = streamProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Only stores the providers; none is called until get runs, so wiring this factory builds no
   * dependency.
   */
  public static Factory<CapabilityMapper> create(HomeGatewayModule module,
      Provider<HgwApiClient> apiClientProvider, Provider<HomeGatewayStreamImpl> streamProvider,
      Provider<IServiceCmsSettingsProvider> settingsProvider,
      Provider<ConfigStore> configProvider, Provider<LanguageService> sessionProvider,
      Provider<AnalyticsTracker> trackerProvider, Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new HgwDataFactory(module, apiClientProvider, streamProvider, settingsProvider, configProvider,
        sessionProvider, trackerProvider, contextProvider, cacheManagerProvider);
  }

  @Override
  public CapabilityMapper get() {
    // Only the API client goes in wrapped by DoubleCheck.lazy. Every other provider is resolved
    // right here, before the module method runs.
    CapabilityMapper provided = module.provideCapabilityMapper(DoubleCheck.lazy(apiClientProvider), streamProvider.get(), settingsProvider.get(), configProvider.get(), sessionProvider.get(), trackerProvider.get(), contextProvider.get(), cacheManagerProvider.get());
    // Rejects a null mapper immediately so the failure surfaces at injection rather than at first
    // use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
