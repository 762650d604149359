/*
 * Supplies InFlightView through Dagger's Factory interface. Each get() reads eight dependencies
 * from their providers, in the module method's parameter order. It wraps the AnalyticsTracker2
 * provider in a Lazy instead of reading it, and hands all nine arguments to
 * module.provideInFlightView. Nothing is cached here, so every call reaches the module again, and
 * a null from the module is turned into a NullPointerException.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.inflight.di.InFlightModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InFlightViewFactory implements Factory<InFlightView> {
  private final InFlightModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<InFlightSettingsSource> settingsSourceProvider;

  /**
   * Provider of InFlightWorkStatus; InFlightWorkStatusFactory shows how that value is obtained
   * from the module.
   */
  private final Provider<InFlightWorkStatus> workStatusProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<AnalyticsTracker2> analyticsTracker2Provider;

  private final Provider<TokenProvider> tokenProviderProvider;

  /**
   * Holds a Provider, like its neighbours, and is read on every get().
   */
  private final Provider<IGlobalSettingsProvider> globalSettingsProvider;

  private final Provider<ICmsDataManager> cmsDataManagerProvider;

  /**
   * Private, so create is the only way to build one. Nothing is called on the providers until
   * get().
   */
  private InFlightViewFactory(
      InFlightModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<InFlightSettingsSource> settingsSourceProvider,
      Provider<InFlightWorkStatus> workStatusProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<AnalyticsTracker2> analyticsTracker2Provider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<IGlobalSettingsProvider> globalSettingsProvider,
      Provider<ICmsDataManager> cmsDataManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.workStatusProvider = workStatusProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.analyticsTracker2Provider = analyticsTracker2Provider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.cmsDataManagerProvider = cmsDataManagerProvider;
  }

  /**
   * Stores the ten references without invoking any provider, so building the factory does not
   * itself call any provider.
   */
  public static Factory<InFlightView> create(
      InFlightModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<InFlightSettingsSource> settingsSourceProvider,
      Provider<InFlightWorkStatus> workStatusProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<AnalyticsTracker2> analyticsTracker2Provider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<IGlobalSettingsProvider> globalSettingsProvider,
      Provider<ICmsDataManager> cmsDataManagerProvider) {
    return new InFlightViewFactory(
        module,
        contextProvider,
        analyticsTrackerProvider,
        settingsSourceProvider,
        workStatusProvider,
        permissionCheckerProvider,
        analyticsTracker2Provider,
        tokenProviderProvider,
        globalSettingsProvider,
        cmsDataManagerProvider);
  }

  @Override
  public InFlightView get() {
    // AnalyticsTracker2 goes in as a Lazy, so that tracker is built only if the view calls get()
    // on it, and at most once. The other eight dependencies are built now, before the module is
    // entered.
    InFlightView provided = module.provideInFlightView(
        contextProvider.get(),
        analyticsTrackerProvider.get(),
        settingsSourceProvider.get(),
        workStatusProvider.get(),
        permissionCheckerProvider.get(),
        DoubleCheck.lazy(analyticsTracker2Provider),
        tokenProviderProvider.get(),
        globalSettingsProvider.get(),
        cmsDataManagerProvider.get());
    // A null from the module becomes a NullPointerException here, where the object is created,
    // rather than at a later use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
