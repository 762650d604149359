/*
 * Supplies InFlightFactory by passing a landing factory from its provider to
 * module.provideInFlightFactory. The landing provider runs again on every get().
 */
package app.resources;

import com.meldalio.oneapp.inflight.di.InFlightModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InFlightRouterFactory implements Factory<InFlightFactory> {
  private final InFlightModule module;

  private final Provider<InFlightLandingFactory> landingFactoryProvider;

  private InFlightRouterFactory(
      InFlightModule module,
      Provider<InFlightLandingFactory> landingFactoryProvider) {
    this.module = module;
    this.landingFactoryProvider = landingFactoryProvider;
  }

  public static Factory<InFlightFactory> create(
      InFlightModule module,
      Provider<InFlightLandingFactory> landingFactoryProvider) {
    return new InFlightRouterFactory(module, landingFactoryProvider);
  }

  @Override
  public InFlightFactory get() {
    // landingFactoryProvider.get() runs first, so a failure while building the landing factory
    // surfaces here, before the module is called.
    InFlightFactory provided = module.provideInFlightFactory(landingFactoryProvider.get());
    // A null from the module becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
