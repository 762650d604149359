/*
 * Declares the home gateway's entry points that other modules call without depending on its
 * screens: one intent, two reusable fragments and a set of deep-link builders. Every deep link
 * takes the context, the service id (sid), the home id, an analytics map and the gateway product
 * id in plain and encrypted form, and returns a RestoredCmd. The variants differ only in the extra
 * target they add: a device id, a rule id, an action string or a step number.
 */
package com.meldalio.oneapp.homegatewayinterface;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;

import com.meldalio.oneapp.core.base.BaseDialogFragment;

import app.resources.BaseMvpFragment;
import app.resources.RestoredCmd;

/**
 * Builds home-gateway screens for other modules. Full screens come back as Intents for the caller
 * to start; sheets and dialogs come back unshown.
 */
public interface IHomeGatewayBuilder {

    /**
     * clearStack is the only option the caller can pass; everything else about the intent is left
     * to the implementation.
     */
    Intent provideHomeGatewayIntent(Context context, boolean clearStack);

    /**
     * Title and description are CharSequence, so styled or translated text can be passed in as it
     * is.
     */
    BaseMvpFragment<?> provideProtectionInfoFragment(CharSequence title, CharSequence description, boolean fromThreatDetail);

    /**
     * Unlike the fragment builder, this one needs a Context, along with a home id and a threat id.
     */
    BaseDialogFragment<?> provideAllowWebsiteDialogFragment(Context context, String homeId, String threatId);

    /**
     * The deep links into a service's home gateway (see HomeGatewayDeepLinkModule): each gives the
     * screens the link opens as one back stack. The ids other than the service's may be null.
     */
    RestoredCmd provideServiceDetailsScreenDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                                    String hgwProductId, String encryptedHgwProductId, Serializable asset);

    /**
     * Takes the same ids as the service-details link, but with an action string in place of the
     * Serializable asset.
     */
    RestoredCmd provideHomeActionDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                          String action, String hgwProductId, String encryptedHgwProductId);

    RestoredCmd provideDeviceListScreenDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                                String hgwProductId, String encryptedHgwProductId);

    /**
     * Device-level links put deviceId right after homeId, before the analytics map. A swapped
     * argument still compiles, because both are String.
     */
    RestoredCmd provideDeviceDetailScreenDeeplink(Context context, String sid, String homeId, String deviceId,
                                                  HashMap<String, String> analytics, String hgwProductId, String encryptedHgwProductId);

    /**
     * Combines the device id with an action string. The action comes after the analytics map while
     * deviceId comes before it, so both positions have to be kept straight.
     */
    RestoredCmd provideDeviceActionDeeplink(Context context, String sid, String homeId, String deviceId,
                                            HashMap<String, String> analytics, String action, String hgwProductId,
                                            String encryptedHgwProductId);

    // --- HGW deep links: the other routes of HomeGatewayDeepLinkModule
    RestoredCmd provideRouterDetailDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                            String hgwProductId, String encryptedHgwProductId);

    RestoredCmd provideConsentActivationDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                                 String hgwProductId, String encryptedHgwProductId);

    /**
     * stepNumber is passed as a String, not as an HgwSetupStep, so turning it into a step is left
     * to the implementation.
     */
    RestoredCmd provideMeshSetupScreenDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                               String stepNumber, String hgwProductId, String encryptedHgwProductId);

    RestoredCmd provideWifiConfigDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                          String hgwProductId, String encryptedHgwProductId);

    RestoredCmd provideWifiSettingDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                           String hgwProductId, String encryptedHgwProductId);

    RestoredCmd provideSafeSurfingScreenDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                                 String hgwProductId, String encryptedHgwProductId);

    RestoredCmd provideInternetSecurityScreenDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                                      String hgwProductId, String encryptedHgwProductId);

    RestoredCmd provideEditDeviceDetailScreenDeeplink(Context context, String sid, String homeId, String deviceId,
                                                      HashMap<String, String> analytics, String hgwProductId, String encryptedHgwProductId);

    RestoredCmd provideRuleListScreenDeeplink(Context context, String sid, String homeId, HashMap<String, String> analytics,
                                              String hgwProductId, String encryptedHgwProductId);

    /**
     * Rule-level links mirror the device ones, with ruleId after homeId.
     */
    RestoredCmd provideRuleDetailScreenDeeplink(Context context, String sid, String homeId, String ruleId,
                                                HashMap<String, String> analytics, String hgwProductId, String encryptedHgwProductId);

    RestoredCmd provideRuleDeleteDeeplink(Context context, String sid, String homeId, String ruleId,
                                          HashMap<String, String> analytics, String hgwProductId, String encryptedHgwProductId);

    /**
     * Delete and update take the same arguments as the rule-detail link; only the method called
     * tells them apart.
     */
    RestoredCmd provideRuleUpdateDeeplink(Context context, String sid, String homeId, String ruleId,
                                          HashMap<String, String> analytics, String hgwProductId, String encryptedHgwProductId);
}
