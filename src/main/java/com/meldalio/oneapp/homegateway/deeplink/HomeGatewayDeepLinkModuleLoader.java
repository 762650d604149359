/*
 * Resolves a URI string to the DeepLinkEntry whose template matches it, so the dispatch library
 * can call the named static handler on HomeGatewayDeepLinkModule. REGISTRY holds one entry for
 * each @DeepLink template in that class, each naming its handler method by string. parseUri scans
 * the list in order and returns the first match, or null when no template matches.
 */
package com.meldalio.oneapp.homegateway.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Contains all Deeplink mappings from the @DeepLink Annotations.
 */
final public class HomeGatewayDeepLinkModuleLoader implements Parser {

    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
            new DeepLinkEntry("telekom://hgw/{sid}/device/{deviceId}/edit", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwEditDeviceDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/rule/{ruleId}/deleteTimeRule", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "deleteRuleDetailsDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/rule/{ruleId}/updateTimeRule", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "updateRuleDetailsDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/device/{deviceId}?action={action}", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "pauseUnPauseHgwDeviceDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/device/{deviceId}", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwDeviceDetailsDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/rule/{ruleId}", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwRuleDetailsDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/mesh?stepNumber=stepNumber", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwMeshSetupDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/consent", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwConsentActivationDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/deviceList", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwDeviceListDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/internetSecurity", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwInternetSecurityDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/router", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwRouterDetailsDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/ruleList", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwRuleListDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/safeSurfing", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwSafeSurfingDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/security", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwWifiConfigDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}/settings", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwWifiSettingsDeeplink"),
            new DeepLinkEntry("telekom://hgw/{sid}?action={action}", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "pauseUnPauseHomeDeeplink"),
            new DeepLinkEntry("telekom://homegateway", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "homeGatewayDeepLink"),
            new DeepLinkEntry("telekom://hgw/{sid}", DeepLinkEntry.Type.METHOD, HomeGatewayDeepLinkModule.class, "hgwServiceDetailsDeeplink")
    ));

    @Override
    public final DeepLinkEntry parseUri(String uri) {
        // A linear scan with nothing cached, so each lookup may test every entry.
        for(DeepLinkEntry entry : REGISTRY) {
            if(entry.matches(uri)) {
                return entry;
            }
        }
        // Null means no template matched, and callers must handle that case.
        return null;
    }

}
