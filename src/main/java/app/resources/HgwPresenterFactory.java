/*
 * Dagger factory that builds a HomeGatewayDisplayManager by calling its constructor directly with
 * the CMS settings and the capability mapper; no module method is involved.
 */
package app.resources;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HgwPresenterFactory implements Factory<HomeGatewayDisplayManager> {
  private final Provider<IServiceCmsSettingsProvider> settingsProvider;

  private final Provider<CapabilityMapper> hgwDataProvider;

  private HgwPresenterFactory(Provider<IServiceCmsSettingsProvider> settingsProvider,
      Provider<CapabilityMapper> hgwDataProvider) {
    this.settingsProvider = settingsProvider;
    this.hgwDataProvider = hgwDataProvider;
  }

  public static Factory<HomeGatewayDisplayManager> create(
      Provider<IServiceCmsSettingsProvider> settingsProvider,
      Provider<CapabilityMapper> hgwDataProvider) {
    return new HgwPresenterFactory(settingsProvider, hgwDataProvider);
  }

  @Override
  public HomeGatewayDisplayManager get() {
    // No null check is needed since a constructor can't return null; a new display manager is
    // created on every call.
    return new HomeGatewayDisplayManager(settingsProvider.get(), hgwDataProvider.get());
  }
}
