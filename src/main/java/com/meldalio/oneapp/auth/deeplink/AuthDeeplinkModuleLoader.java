package com.meldalio.oneapp.auth.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Contains all Deeplink mappings from the @DeepLink Annotations.
 */
final public class AuthDeeplinkModuleLoader implements Parser {

    /**
     * parseUri stops at the first match, so if two templates could match one link, the earlier
     * entry wins. The method names are looked up with getMethod, so each must match a public
     * static method of AuthDeeplinkModule exactly, spelling included.
     */
    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
            new DeepLinkEntry("telekom://auth/register/phone", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "registerationPhoneDeeplink"),
            new DeepLinkEntry("telekom://auth/register/email", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "registerationEmailDeeplink"),
            new DeepLinkEntry("telekom://auth/login/username", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "usernameLoginDeeplink"),
            new DeepLinkEntry("telekom://auth/login/facebook", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "facebookLoginDeeplink"),
            new DeepLinkEntry("telekom://auth/login/msisdn", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "msisdnLoginDeeplink"),
            new DeepLinkEntry("telekom://auth/login/email", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "emailLoginDeeplink"),
            new DeepLinkEntry("telekom://services/connect/{type}", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "connectServiceDeeplink"),
            new DeepLinkEntry("telekom://additional_credentials", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "additionalCredentialsDeeplink"),
            new DeepLinkEntry("telekom://services/connect", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "connectServicesDeeplink"),
            new DeepLinkEntry("telekom://auth/register", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "registerationDeeplink"),
            new DeepLinkEntry("telekom://auth/login", DeepLinkEntry.Type.METHOD, AuthDeeplinkModule.class, "LandingScreenDeeplink")
    ));

    @Override
    public final DeepLinkEntry parseUri(String uri) {
        // A linear scan that calls matches on each entry in list order until one matches.
        for(DeepLinkEntry entry : REGISTRY) {
            if(entry.matches(uri)) {
                return entry;
            }
        }
        // No template matched. The delegate then tries its next loader or, if none is left,
        // returns a failed DeepLinkResult.
        return null;
    }

}
