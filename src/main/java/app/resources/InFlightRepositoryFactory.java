/*
 * Supplies the EligibilityChecker binding. Each get() takes the CMS data manager and the storage
 * from their providers and passes them to module.provideEligibilityChecker, together with a Lazy
 * around the API client factory provider.
 */
package app.resources;

import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.inflight.di.InFlightModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InFlightRepositoryFactory implements Factory<EligibilityChecker> {
  private final InFlightModule module;

  private final Provider<InFlightApiClientFactory> apiClientFactoryProvider;

  private final Provider<ICmsDataManager> cmsDataManagerProvider;

  private final Provider<InFlightStorage> storageProvider;

  private InFlightRepositoryFactory(
      InFlightModule module,
      Provider<InFlightApiClientFactory> apiClientFactoryProvider,
      Provider<ICmsDataManager> cmsDataManagerProvider,
      Provider<InFlightStorage> storageProvider) {
    this.module = module;
    this.apiClientFactoryProvider = apiClientFactoryProvider;
    this.cmsDataManagerProvider = cmsDataManagerProvider;
    this.storageProvider = storageProvider;
  }

  public static Factory<EligibilityChecker> create(
      InFlightModule module,
      Provider<InFlightApiClientFactory> apiClientFactoryProvider,
      Provider<ICmsDataManager> cmsDataManagerProvider,
      Provider<InFlightStorage> storageProvider) {
    return new InFlightRepositoryFactory(module, apiClientFactoryProvider, cmsDataManagerProvider, storageProvider);
  }

  @Override
  public EligibilityChecker get() {
    // The API client factory is wrapped by DoubleCheck.lazy. None is built unless the checker
    // calls get() on that Lazy, and at most one is built per Lazy.
    EligibilityChecker provided = module.provideEligibilityChecker(
        DoubleCheck.lazy(apiClientFactoryProvider), cmsDataManagerProvider.get(), storageProvider.get());
    // A null from the module becomes an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
