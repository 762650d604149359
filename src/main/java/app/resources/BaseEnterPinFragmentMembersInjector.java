package app.resources;

import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinFragment;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;

import dagger.MembersInjector;

/**
 * Static field setters used by injection; each overwrites the fragment's field directly and checks
 * nothing.
 */
public final class BaseEnterPinFragmentMembersInjector implements MembersInjector<BaseEnterPinFragment> {

    public static void injectSettingsProvider(BaseEnterPinFragment baseEnterPinFragment, IAuthSettingsProvider settingsProvider) {
        baseEnterPinFragment.mModuleSettingsProvider = settingsProvider;
    }

    public static void injectAuthBuilder(BaseEnterPinFragment baseEnterPinFragment, AuthBuilder authBuilder) {
        baseEnterPinFragment.mAuthBuilder = authBuilder;
    }
}
