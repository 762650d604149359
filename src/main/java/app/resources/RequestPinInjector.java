package app.resources;

import com.meldalio.oneapp.auth.components.connectservice.requestpin.BaseRequestPinActivity;

import dagger.MembersInjector;

/**
 * Static setters for the request-pin activity; each assigns its value directly to a field.
 */
public final class RequestPinInjector implements MembersInjector<BaseRequestPinActivity> {
    /**
     * The name formatter is stored in the phone-number tool field.
     */
    public static void injectPhoneNumberTool(BaseRequestPinActivity baseRequestPinActivity, NameFormatter nameFormatter) {
        baseRequestPinActivity.mPhoneNumberTool = nameFormatter;
    }

    public static void injectAuthBuilder(BaseRequestPinActivity baseRequestPinActivity, AuthBuilder authBuilder) {
        baseRequestPinActivity.mAuthBuilder = authBuilder;
    }

}
