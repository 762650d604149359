package app.resources;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;

import dagger.MembersInjector;

/**
 * Static field setters for the generic fragment. The type parameter is erased at run time, so it
 * only constrains callers at compile time.
 */
public final class BaseActivateAddonFragmentInjector<P extends ActivateAddonContract.ActivateAddonPresenterState> implements MembersInjector<BaseActivateAddonFragment<P>> {
    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void injectBuilder(BaseActivateAddonFragment<P> baseActivateAddonFragment, BenefitsServiceBuilder benefitsServiceBuilder) {
        baseActivateAddonFragment.mBuilder = benefitsServiceBuilder;
    }

    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void injectDateFormatUtil(BaseActivateAddonFragment<P> baseActivateAddonFragment, DateFormatUtil dateFormatUtil) {
        baseActivateAddonFragment.mDateFormatUtil = dateFormatUtil;
    }

    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void injectEnvironment(BaseActivateAddonFragment<P> baseActivateAddonFragment, AppEnvironment appEnvironment) {
        baseActivateAddonFragment.mEnvironment = appEnvironment;
    }

    /**
     * The value written into mCipherTool is an AnalyticsConfig, so the field's type must accept
     * it.
     */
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
