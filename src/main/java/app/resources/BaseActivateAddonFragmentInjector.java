/*
 * Dagger members injector for BaseActivateAddonFragment<P>. It holds one Provider per dependency,
 * and injectMembers pulls an instance from each and stores it through a static setter. The six
 * setters also work alone, so a single field can be set or replaced without a full injection.
 * Providers are queried only inside injectMembers, so every injection asks each of them again.
 */
package app.resources;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Generic over the presenter state type P so that one injector class serves every
 * BaseActivateAddonFragment<P>; none of the injected fields depends on P.
 */
public final class BaseActivateAddonFragmentInjector<P extends ActivateAddonContract.ActivateAddonPresenterState> implements MembersInjector<BaseActivateAddonFragment<P>> {
    /**
     * Six providers, one for each fragment field written below; nothing is resolved at
     * construction.
     */
    private final Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider;

    private final Provider<DateFormatUtil> dateFormatUtilProvider;

    private final Provider<AppEnvironment> appEnvironmentProvider;

    private final Provider<AnalyticsConfig> analyticsConfigProvider;

    private final Provider<HashUtil> hashUtilProvider;

    private final Provider<AlertManager> alertManagerProvider;

    private BaseActivateAddonFragmentInjector(Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<AppEnvironment> appEnvironmentProvider, Provider<AnalyticsConfig> analyticsConfigProvider, Provider<HashUtil> hashUtilProvider, Provider<AlertManager> alertManagerProvider) {
        this.benefitsServiceBuilderProvider = benefitsServiceBuilderProvider;
        this.dateFormatUtilProvider = dateFormatUtilProvider;
        this.appEnvironmentProvider = appEnvironmentProvider;
        this.analyticsConfigProvider = analyticsConfigProvider;
        this.hashUtilProvider = hashUtilProvider;
        this.alertManagerProvider = alertManagerProvider;
    }

    /**
     * Static factory. P is inferred at the call site, so the result is an injector for the
     * caller's fragment type without a cast.
     */
    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> MembersInjector<BaseActivateAddonFragment<P>> create(Provider<BenefitsServiceBuilder> benefitsServiceBuilderProvider, Provider<DateFormatUtil> dateFormatUtilProvider, Provider<AppEnvironment> appEnvironmentProvider, Provider<AnalyticsConfig> analyticsConfigProvider, Provider<HashUtil> hashUtilProvider, Provider<AlertManager> alertManagerProvider) {
        return new BaseActivateAddonFragmentInjector<P>(benefitsServiceBuilderProvider, dateFormatUtilProvider, appEnvironmentProvider, analyticsConfigProvider, hashUtilProvider, alertManagerProvider);
    }

    @Override
    public void injectMembers(BaseActivateAddonFragment<P> instance) {
        // The six fields are set in the order written here. If a get() throws, the earlier fields
        // are already assigned and the later ones stay as they were.
        injectBuilder(instance, benefitsServiceBuilderProvider.get());
        injectDateFormatUtil(instance, dateFormatUtilProvider.get());
        injectEnvironment(instance, appEnvironmentProvider.get());
        // The AnalyticsConfig from analyticsConfigProvider is stored in the fragment field
        // mCipherTool, so trace this dependency by the provider, not by the field name.
        injectCipherTool(instance, analyticsConfigProvider.get());
        injectHashTool(instance, hashUtilProvider.get());
        injectAlertManager(instance, alertManagerProvider.get());
    }

    /**
     * Each setter writes the fragment's field directly from another package, so these fields must
     * be public.
     */
    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void injectBuilder(BaseActivateAddonFragment<P> baseActivateAddonFragment, BenefitsServiceBuilder benefitsServiceBuilder) {
        baseActivateAddonFragment.mBuilder = benefitsServiceBuilder;
    }

    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void injectDateFormatUtil(BaseActivateAddonFragment<P> baseActivateAddonFragment, DateFormatUtil dateFormatUtil) {
        baseActivateAddonFragment.mDateFormatUtil = dateFormatUtil;
    }

    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void injectEnvironment(BaseActivateAddonFragment<P> baseActivateAddonFragment, AppEnvironment appEnvironment) {
        baseActivateAddonFragment.mEnvironment = appEnvironment;
    }

    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void injectCipherTool(BaseActivateAddonFragment<P> baseActivateAddonFragment, AnalyticsConfig analyticsConfig) {
        baseActivateAddonFragment.mCipherTool = analyticsConfig;
    }

    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void injectHashTool(BaseActivateAddonFragment<P> baseActivateAddonFragment, HashUtil hashUtil) {
        baseActivateAddonFragment.mHashTool = hashUtil;
    }

    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void injectAlertManager(BaseActivateAddonFragment<P> baseActivateAddonFragment, AlertManager alertManager) {
        baseActivateAddonFragment.mAlertManager = alertManager;
    }
}
