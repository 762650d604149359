/*
 * Dagger factory that produces the HgwApiClient from an AppEnvironment and a Retrofit.Builder
 * through the module. HgwDataFactory wraps a provider of this type in a Lazy, so such a get is
 * deferred until the mapper first uses the client.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.di.HomeGatewayModule;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class HgwServiceFactory implements Factory<HgwApiClient> {
  private final HomeGatewayModule module;

  private final Provider<AppEnvironment> networkConfigProvider;

  private final Provider<Retrofit.Builder> apiInterceptorProvider;

  private HgwServiceFactory(HomeGatewayModule module,
      Provider<AppEnvironment> networkConfigProvider,
      Provider<Retrofit.Builder> apiInterceptorProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.apiInterceptorProvider = apiInterceptorProvider;
  }

  public static Factory<HgwApiClient> create(HomeGatewayModule module,
      Provider<AppEnvironment> networkConfigProvider,
      Provider<Retrofit.Builder> apiInterceptorProvider) {
    return new HgwServiceFactory(module, networkConfigProvider, apiInterceptorProvider);
  }

  @Override
  public HgwApiClient get() {
    // Both inputs are resolved on every call and passed straight through; the factory keeps
    // nothing between calls.
    HgwApiClient provided = module.provideHgwApiClient(networkConfigProvider.get(), apiInterceptorProvider.get());
    // A null client is rejected at once with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
