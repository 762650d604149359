package app.resources;

import com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity;

import dagger.MembersInjector;

public final class AdditionalCredentialsActivity_MembersInjector implements MembersInjector<AdditionalCredentialsActivity> {

    /**
     * Assigns the field directly, so mAuthBuilder must not be private in
     * AdditionalCredentialsActivity.
     */
    public static void injectAuthBuilder(AdditionalCredentialsActivity authActivity, AuthBuilder authBuilder) {
        authActivity.mAuthBuilder = authBuilder;
    }
}
