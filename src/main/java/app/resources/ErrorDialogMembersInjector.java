/*
 * Dagger members injector that fills three fields of a SocialLoginErrorDialog, its analytics
 * tracker, CMS data manager and global settings provider, from Providers held since creation. The
 * constructor is private, so instances come only from create. Each injectMembers call asks every
 * Provider for a value again, so whether a dialog gets a shared or a fresh object depends on how
 * those Providers are scoped. The static inject methods each write one field and can also be
 * called on their own.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.socialloginconfirmation.errordialog.SocialLoginErrorDialog;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ErrorDialogMembersInjector implements MembersInjector<SocialLoginErrorDialog> {
    private final Provider<AnalyticsTracker2> analyticsUtilsProvider;

    private final Provider<ICmsDataManager> cmsDataManagerProvider;

    private final Provider<IGlobalSettingsProvider> globalSettingsProviderProvider;

    private ErrorDialogMembersInjector(Provider<AnalyticsTracker2> analyticsUtilsProvider, Provider<ICmsDataManager> cmsDataManagerProvider, Provider<IGlobalSettingsProvider> globalSettingsProviderProvider) {
        this.analyticsUtilsProvider = analyticsUtilsProvider;
        this.cmsDataManagerProvider = cmsDataManagerProvider;
        this.globalSettingsProviderProvider = globalSettingsProviderProvider;
    }

    /**
     * Factory used in place of the private constructor; it only stores the three Providers and
     * fetches nothing yet.
     */
    public static MembersInjector<SocialLoginErrorDialog> create(Provider<AnalyticsTracker2> analyticsUtilsProvider, Provider<ICmsDataManager> cmsDataManagerProvider, Provider<IGlobalSettingsProvider> globalSettingsProviderProvider) {
        return new ErrorDialogMembersInjector(analyticsUtilsProvider, cmsDataManagerProvider, globalSettingsProviderProvider);
    }

    @Override
    public void injectMembers(SocialLoginErrorDialog instance) {
        // Values are fetched here at injection time, not when the injector was created.
        injectAnalyticsUtil(instance, analyticsUtilsProvider.get());
        injectCmsDataManager(instance, cmsDataManagerProvider.get());
        injectGlobalSettingsProvider(instance, globalSettingsProviderProvider.get());
    }

    /**
     * Writes straight into the dialog's field from another package, so that field has to be
     * public.
     */
    public static void injectAnalyticsUtil(SocialLoginErrorDialog dialog, AnalyticsTracker2 analyticsUtils) {
        dialog.mAnalyticsUtil = analyticsUtils;
    }

    public static void injectCmsDataManager(SocialLoginErrorDialog dialog, ICmsDataManager cmsDataManager) {
        dialog.mCmsDataManager = cmsDataManager;
    }

    public static void injectGlobalSettingsProvider(SocialLoginErrorDialog dialog, IGlobalSettingsProvider globalSettingsProvider) {
        dialog.mGlobalSettingsProvider = globalSettingsProvider;
    }
}
