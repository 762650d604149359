/*
 * Dagger factory for HomeGatewayStreamImpl that delegates each get call to the module's
 * no-argument provider method and holds no instance itself.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.di.HomeGatewayModule;

import dagger.internal.Factory;

public final class HgwConnectionFactory implements Factory<HomeGatewayStreamImpl> {
  private final HomeGatewayModule module;

  private HgwConnectionFactory(HomeGatewayModule module) {
    this.module = module;
  }

  public static Factory<HomeGatewayStreamImpl> create(HomeGatewayModule module) {
    return new HgwConnectionFactory(module);
  }

  @Override
  public HomeGatewayStreamImpl get() {
    HomeGatewayStreamImpl provided = module.provideHomeGatewayStreamImpl();
    // A null from the module is turned into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
