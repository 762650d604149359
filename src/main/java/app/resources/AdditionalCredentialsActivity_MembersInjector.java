package app.resources;

import com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity;

import app.resources.nak;

public final class AdditionalCredentialsActivity_MembersInjector implements nak<AdditionalCredentialsActivity> {

    /**
     * Assigns the field directly, so mAuthBuilder must not be private in
     * AdditionalCredentialsActivity.
     */
    public static void injectAuthBuilder(AdditionalCredentialsActivity authActivity, AuthBuilder authBuilder) {
        authActivity.mAuthBuilder = authBuilder;
    }
}
