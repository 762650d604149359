/*
 * Supplies InFlightApiClientFactory from the module. It passes the current AppEnvironment and a
 * Retrofit.Builder, both fetched from their providers on each get().
 */
package app.resources;

import com.meldalio.oneapp.inflight.di.InFlightModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InFlightSessionFactory implements Factory<InFlightApiClientFactory> {
  private final InFlightModule module;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Yields the Retrofit.Builder that is passed as the second argument of provideApiClientFactory.
   */
  private final Provider<Retrofit.Builder> apiCallbackProvider;

  private InFlightSessionFactory(
      InFlightModule module,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<Retrofit.Builder> apiCallbackProvider) {
    this.module = module;
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.apiCallbackProvider = apiCallbackProvider;
  }

  public static Factory<InFlightApiClientFactory> create(
      InFlightModule module,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<Retrofit.Builder> apiCallbackProvider) {
    return new InFlightSessionFactory(module, appEnvironmentProvider, apiCallbackProvider);
  }

  @Override
  public InFlightApiClientFactory get() {
    // Arguments are fetched in order, environment first and then the builder. A null result then
    // becomes a NullPointerException.
    InFlightApiClientFactory provided = module.provideApiClientFactory(appEnvironmentProvider.get(), apiCallbackProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
