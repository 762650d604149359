package app.resources;

import com.meldalio.oneapp.auth.components.socialloginconfirmation.errordialog.SocialLoginErrorDialog;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import dagger.MembersInjector;

/**
 * Field injection for the error dialog. Each method assigns one field directly, and a field stays
 * unset until its method runs.
 */
public final class ErrorDialogMembersInjector implements MembersInjector<SocialLoginErrorDialog> {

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
