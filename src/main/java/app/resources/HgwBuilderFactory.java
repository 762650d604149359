/*
 * Dagger factory that builds an IHomeGatewayBuilder by handing a freshly resolved HgwComponent to
 * the module's provider method on every get call, keeping nothing between calls.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.di.HomeGatewayModule;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HgwBuilderFactory implements Factory<IHomeGatewayBuilder> {
  private final HomeGatewayModule module;

  private final Provider<HgwComponent> hgwConfigProvider;

  private HgwBuilderFactory(HomeGatewayModule module,
      Provider<HgwComponent> hgwConfigProvider) {
    this.module = module;
    this.hgwConfigProvider = hgwConfigProvider;
  }

  public static Factory<IHomeGatewayBuilder> create(HomeGatewayModule module,
      Provider<HgwComponent> hgwConfigProvider) {
    return new HgwBuilderFactory(module, hgwConfigProvider);
  }

  @Override
  public IHomeGatewayBuilder get() {
    // The component provider is resolved at call time, so its own scoping decides whether
    // successive builders share one component.
    IHomeGatewayBuilder provided = module.provideHomeGatewayBuilder(hgwConfigProvider.get());
    // A null result fails fast here instead of being injected into consumers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
