/*
 * Dagger factory that turns a CapabilityMapper into an IHgwDataManager via the module, resolving
 * the mapper provider afresh on every get call.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.di.HomeGatewayModule;
import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HgwDataManagerFactory implements Factory<IHgwDataManager> {
  private final HomeGatewayModule module;

  private final Provider<CapabilityMapper> hgwDataProvider;

  private HgwDataManagerFactory(HomeGatewayModule module,
      Provider<CapabilityMapper> hgwDataProvider) {
    this.module = module;
    this.hgwDataProvider = hgwDataProvider;
  }

  public static Factory<IHgwDataManager> create(HomeGatewayModule module,
      Provider<CapabilityMapper> hgwDataProvider) {
    return new HgwDataManagerFactory(module, hgwDataProvider);
  }

  @Override
  public IHgwDataManager get() {
    // Whether managers share a mapper depends on that provider: if it yields a new mapper each
    // time, as the unscoped HgwDataFactory does, each manager gets its own.
    IHgwDataManager provided = module.provideHgwDataManager(hgwDataProvider.get());
    // Null from the module fails fast.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
