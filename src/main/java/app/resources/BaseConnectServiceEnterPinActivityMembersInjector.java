package app.resources;

import com.meldalio.oneapp.auth.components.otp.enterpin.BaseConnectServiceEnterPinActivity;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;

import dagger.MembersInjector;

/**
 * Injection setters for the activity; each writes one field directly, so calling one again
 * replaces the earlier value.
 */
public final class BaseConnectServiceEnterPinActivityMembersInjector implements MembersInjector<BaseConnectServiceEnterPinActivity> {

    public static void injectSettingsProvider(BaseConnectServiceEnterPinActivity baseConnectServiceEnterPinActivity,
            IAuthSettingsProvider settingsProvider) {
        baseConnectServiceEnterPinActivity.mModuleSettingsProvider = settingsProvider;
    }

    public static void injectAuthBuilder(BaseConnectServiceEnterPinActivity baseConnectServiceEnterPinActivity, AuthBuilder authBuilder) {
        baseConnectServiceEnterPinActivity.mAuthBuilder = authBuilder;
    }
}
