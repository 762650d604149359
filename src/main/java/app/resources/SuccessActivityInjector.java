package app.resources;

import com.meldalio.oneapp.homegateway.components.success.SuccessActivity;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import dagger.MembersInjector;

/**
 * Static setters that assign the builder and language service directly to the activity's fields,
 * without checks.
 */
public final class SuccessActivityInjector implements MembersInjector<SuccessActivity> {

    public static void injectBuilder(SuccessActivity instance, IHomeGatewayBuilder partBuilder) {
        instance.mBuilder = partBuilder;
    }

    public static void injectLanguageService(SuccessActivity instance, LanguageService service) {
        instance.languageService = service;
    }
}
