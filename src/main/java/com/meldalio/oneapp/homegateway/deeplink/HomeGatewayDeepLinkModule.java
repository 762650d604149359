/*
 * Maps each home-gateway deep link URI template to a static handler that reads path and extra
 * values from the Bundle the dispatch library passes in, then forwards them to the
 * HomeGatewayComponent obtained from ComponentContainer. The bare homegateway link returns an
 * Intent from the data component, and every other handler returns the RestoredCmd that the
 * component's builder makes for one screen or action. All handlers share the key constants and the
 * getAnalyticsData helper. Each one casts ComponentContainer.get() to HomeGatewayComponent, so the
 * container must hold that type before any of these links is dispatched.
 */
package com.meldalio.oneapp.homegateway.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;

import java.util.HashMap;

import app.resources.ComponentContainer;
import app.resources.HomeGatewayComponent;
import app.resources.RestoredCmd;

/**
 * Only static members; HomeGatewayDeepLinkModuleLoader refers to each handler by its method name
 * as a string, so renaming a handler here without changing that string stops the link from
 * resolving.
 */
public class HomeGatewayDeepLinkModule {

    /**
     * SERVICE_ID, DEVICE_ID and RULE_ID must equal the placeholder names {sid}, {deviceId} and
     * {ruleId} in the templates below; if a constant changes without its template, getString
     * returns null for that value.
     */
    public static final String SERVICE_ID = "sid";
    public static final String DEVICE_ID = "deviceId";
    public static final String RULE_ID = "ruleId";
    public static final String STEP_NUMBER = "stepNumber";
    /**
     * HGW_PRODUCT_ID, ENCRYPTED_HGW_PRODUCT_ID and HOME_ID appear in no template, so they have a
     * value only when the incoming bundle already carries them, for example from a query
     * parameter; otherwise getString yields null and null is passed on.
     */
    public static final String HGW_PRODUCT_ID = "hgwProductId";
    public static final String ENCRYPTED_HGW_PRODUCT_ID = "encryptedHgwProductId";
    public static final String HOME_ID = "homeId";
    public static final String EXTRA_FRAGMENT = "EXTRA_FRAGMENT";
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    /**
     * Must equal the {action} placeholder used by the two pause/unpause templates.
     */
    public static final String DEVICE_ACTION = "action";
    /**
     * Read with getSerializable, and only by the service details handler.
     */
    public static final String ASSET = "Asset";
    /**
     * Bundle key whose value getAnalyticsData casts to a map.
     */
    public static final String ANALYTICS_MAP="analytics";

    @DeepLink("telekom://homegateway")
    public static Intent homeGatewayDeepLink(Context context) {
        // Unlike the other handlers it takes no Bundle, because this template has no placeholders,
        // and it returns an Intent from the data component instead of a RestoredCmd from the
        // builder.
        return ((HomeGatewayComponent) ComponentContainer.get()).getDataComponent().createIntent(context, true);
    }

    /**
     * @return Service details screen
     */

    @DeepLink("telekom://hgw/{sid}")
    public static RestoredCmd hgwServiceDetailsDeeplink(Context context, Bundle bundle) {
        // This is the only handler that also passes the ASSET serializable. When a URI could match
        // both this template and the ?action={action} one, the loader's list order sends it to
        // pauseUnPauseHomeDeeplink.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideServiceDetailsScreenDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID),
                        bundle.getSerializable(ASSET));
    }

    /**
     * Uses the untyped Bundle.get and an unchecked cast, so it returns null when the key is
     * absent. A stored value that is not a HashMap fails the cast here, while wrong key or value
     * types inside the map are not checked until the entries are read.
     */
    private static HashMap<String, String> getAnalyticsData(Bundle bundle) {
       return (HashMap<String, String>) bundle.get(ANALYTICS_MAP);
    }

    /**
     * @return Router details screen
     */

    @DeepLink("telekom://hgw/{sid}/router")
    public static RestoredCmd hgwRouterDetailsDeeplink(Context context, Bundle bundle) {
        // Passes the argument order most handlers share: service id, home id, analytics map,
        // product id, encrypted product id.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideRouterDetailDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Consent details screen
     */

    @DeepLink("telekom://hgw/{sid}/consent")
    public static RestoredCmd hgwConsentActivationDeeplink(Context context, Bundle bundle) {
        // Same argument order as the router handler.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideConsentActivationDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Mesh setup screen
     */

    @DeepLink("telekom://hgw/{sid}/mesh?stepNumber=stepNumber")
    public static RestoredCmd hgwMeshSetupDeeplink(Context context, Bundle bundle) {
        // The step number is read as a string and placed after the analytics map, ahead of the two
        // product ids.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideMeshSetupScreenDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(STEP_NUMBER),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return WiFi security configuration screen
     */

    @DeepLink("telekom://hgw/{sid}/security")
    public static RestoredCmd hgwWifiConfigDeeplink(Context context, Bundle bundle) {
        // Same argument order as the router handler.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideWifiConfigDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return WiFi settings screen
     */

    @DeepLink("telekom://hgw/{sid}/settings")
    public static RestoredCmd hgwWifiSettingsDeeplink(Context context, Bundle bundle) {
        // Same argument order as the router handler.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideWifiSettingDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Home - Pause - Unpause activation
     */

    @DeepLink("telekom://hgw/{sid}?action={action}")
    public static RestoredCmd pauseUnPauseHomeDeeplink(Context context, Bundle bundle) {
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideHomeActionDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(DEVICE_ACTION),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Device list screen
     */

    @DeepLink("telekom://hgw/{sid}/deviceList")
    public static RestoredCmd hgwDeviceListDeeplink(Context context, Bundle bundle) {
        // Same argument order as the router handler.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideDeviceListScreenDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Safe surfing screen
     */

    @DeepLink("telekom://hgw/{sid}/safeSurfing")
    public static RestoredCmd hgwSafeSurfingDeeplink(Context context, Bundle bundle) {
        // Same argument order as the router handler.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideSafeSurfingScreenDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Internet security screen
     */

    @DeepLink("telekom://hgw/{sid}/internetSecurity")
    public static RestoredCmd hgwInternetSecurityDeeplink(Context context, Bundle bundle) {
        // Same argument order as the router handler.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideInternetSecurityScreenDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Device Detail screen
     */

    @DeepLink("telekom://hgw/{sid}/device/{deviceId}")
    public static RestoredCmd hgwDeviceDetailsDeeplink(Context context, Bundle bundle) {
        // The device id sits between the home id and the analytics map, ahead of where an action
        // would go.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideDeviceDetailScreenDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), bundle.getString(DEVICE_ID),
                        getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Edit Device screen
     */

    @DeepLink("telekom://hgw/{sid}/device/{deviceId}/edit")
    public static RestoredCmd hgwEditDeviceDeeplink(Context context, Bundle bundle) {
        // Same argument order as the device details handler.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideEditDeviceDetailScreenDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), bundle.getString(DEVICE_ID),
                        getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Pause Device - unpause Device activation
     */

    @DeepLink("telekom://hgw/{sid}/device/{deviceId}?action={action}")
    public static RestoredCmd pauseUnPauseHgwDeviceDeeplink(Context context, Bundle bundle) {
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideDeviceActionDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), bundle.getString(DEVICE_ID),
                        getAnalyticsData(bundle),
                        bundle.getString(DEVICE_ACTION),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Rule list screen
     */

    @DeepLink("telekom://hgw/{sid}/ruleList")
    public static RestoredCmd hgwRuleListDeeplink(Context context, Bundle bundle) {
        // Same argument order as the router handler.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideRuleListScreenDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Rule detail screen
     */

    @DeepLink("telekom://hgw/{sid}/rule/{ruleId}")
    public static RestoredCmd hgwRuleDetailsDeeplink(Context context, Bundle bundle) {
        // The rule id takes the position the device id has in the device handlers, after the home
        // id.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideRuleDetailScreenDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), bundle.getString(RULE_ID),
                        getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Deletes the rule
     */

    @DeepLink("telekom://hgw/{sid}/rule/{ruleId}/deleteTimeRule")
    public static RestoredCmd deleteRuleDetailsDeeplink(Context context, Bundle bundle) {
        // Same argument order as the rule details handler; the builder method chosen, not the
        // arguments, sets the delete action apart.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideRuleDeleteDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), bundle.getString(RULE_ID),
                        getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }

    /**
     * @return Update the rule
     */

    @DeepLink("telekom://hgw/{sid}/rule/{ruleId}/updateTimeRule")
    public static RestoredCmd updateRuleDetailsDeeplink(Context context, Bundle bundle) {
        // Same argument order as the rule details handler, with update passed through the builder
        // method that is called.
        return ((HomeGatewayComponent) ComponentContainer.get()).getBuilder()
                .provideRuleUpdateDeeplink(context, bundle.getString(SERVICE_ID),
                        bundle.getString(HOME_ID), bundle.getString(RULE_ID),
                        getAnalyticsData(bundle),
                        bundle.getString(HGW_PRODUCT_ID),
                        bundle.getString(ENCRYPTED_HGW_PRODUCT_ID));
    }
}
