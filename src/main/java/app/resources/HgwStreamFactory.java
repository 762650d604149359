/*
 * Dagger factory that exposes a HomeGatewayStreamImpl as the IHomeGatewayV2Stream interface by
 * passing it through the module's provider method.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.di.HomeGatewayModule;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HgwStreamFactory implements Factory<IHomeGatewayV2Stream> {
  private final HomeGatewayModule module;

  private final Provider<HomeGatewayStreamImpl> hgwConnectionProvider;

  private HgwStreamFactory(HomeGatewayModule module,
      Provider<HomeGatewayStreamImpl> hgwConnectionProvider) {
    this.module = module;
    this.hgwConnectionProvider = hgwConnectionProvider;
  }

  public static Factory<IHomeGatewayV2Stream> create(HomeGatewayModule module,
      Provider<HomeGatewayStreamImpl> hgwConnectionProvider) {
    return new HgwStreamFactory(module, hgwConnectionProvider);
  }

  @Override
  public IHomeGatewayV2Stream get() {
    // The impl is the same type HgwConnectionFactory supplies and HgwDataFactory also consumes;
    // both consumers see one instance only if that provider is scoped.
    IHomeGatewayV2Stream provided = module.provideHomeGatewayV2Stream(hgwConnectionProvider.get());
    // Null from the module fails fast.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
