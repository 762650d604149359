/*
 * Public entry point for in-app actions: asking to show an in-app, asking for a self-handled
 * in-app, and reporting that a self-handled campaign was shown or dismissed. The two request
 * methods require a non-null context, an enabled module and a successful campaign sync before
 * handing off to InAppController. The two report methods check the payload and whether the SDK
 * instance for the stored app id and data region is enabled. All four catch and log their own
 * exceptions, so nothing is thrown to callers.
 */
package app.resources;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

/**
 * This is a process-wide singleton reached through getInstance, since the constructor is private.
 */
public class MoEInAppHelper {

    /**
     * The field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully constructed instance.
     */
    private static volatile MoEInAppHelper instance = null;

    /**
     * The listener is public and can be replaced through setInAppListener. It starts as a new
     * default listener, so it is non-null until someone sets null.
     */
    public ActionCallbackListener inAppNotificationListener = new ActionCallbackListener();
    private MoEInAppHelper() {
    }

    /**
     * The unsynchronised first check keeps later calls lock-free. The second check inside the lock
     * stops two threads that both saw null from creating two instances.
     */
    public static MoEInAppHelper getInstance() {
        if (instance == null) {
            synchronized (MoEInAppHelper.class) {
                if (instance == null) {
                    instance = new MoEInAppHelper();
                }
            }
        }
        return instance;
    }

    public void setInAppListener(ActionCallbackListener listener) {
        inAppNotificationListener = listener;
    }

    public void showInApp(final Context context) {
        try {
            Logger2.log("InApp_5.0.01_MoEInAppHelper showInApp() : Inside showInApp() will try to show in-app if possible.");
            // A null context returns silently, without logging or marking anything pending.
            if (context == null) {
                return;
            }
            // The null check above runs first, so the controller is never asked with a null
            // context.
            if (!InAppController.getInstance().isModuleEnabled(context)) {
                Logger2.log("InApp_5.0.01_MoEInAppHelper showInApp() : InApp Module is disabled. Cannot show in-app.");
                return;
            }

            // When this check fails, a field is set on the controller before returning, unlike the
            // earlier exits. getSelfHandledInApp sets a different field (isSelfHandledPending) in
            // the same case.
            if (!InAppController.getInstance().isSyncSuccess) {
                Logger2.log("InApp_5.0.01_MoEInAppHelper showInApp() : Either campaign sync is pending or campaign cannot be shown because of global delay.");
                InAppController.getInstance().isShowInAppPending = true;
                return;
            }
            Logger2.log("InApp_5.0.01_MoEInAppHelper showInApp() : Will try to show in-app");
            // Reached only after all three gates pass.
            InAppController.getInstance().showInApp(context);
        } catch (Exception e) {
            Logger2.log("InApp_5.0.01_MoEInAppHelper showInApp() : ", e);
        }
    }

    /**
     * Goes through the same gating as showInApp. It sets isSelfHandledPending instead of
     * isShowInAppPending when the last check fails.
     */
    public void getSelfHandledInApp(Context context) {
        try {
            Logger2.log("InApp_5.0.01_MoEInAppHelper getSelfHandledInApp() : Inside getSelfHandledInApp() will try to return in-app if possible.");
            if (context == null) {
                return;
            }
            if (!InAppController.getInstance().isModuleEnabled(context)) {
                Logger2.log("InApp_5.0.01_MoEInAppHelper getSelfHandledInApp() : InApp Module is disabled. Cannot show in-app.");
                return;
            }

            if (!InAppController.getInstance().isSyncSuccess) {
                Logger2.log("InApp_5.0.01_MoEInAppHelper getSelfHandledInApp() : Either campaign sync is pending or campaign cannot be shown because of global delay.");
                InAppController.getInstance().isSelfHandledPending = true;
                return;
            }
            Logger2.log("InApp_5.0.01_MoEInAppHelper getSelfHandledInApp() : Will try to return self handled in-app.");
            InAppController.getInstance().getSelfHandledInApp(context);
        } catch (Exception e) {
            Logger2.log("InApp_5.0.01_MoEInAppHelper getSelfHandledInApp() : ", e);
        }
    }

    /**
     * Requires a payload with a non-empty campaignId. Unlike selfHandledDismissed, it does not
     * check the campaign object or the context.
     */
    public void selfHandledShown(Context context, ActionCallbackPayload actionCallbackPayloadObj) {
        try {
            Logger2.log("InApp_5.0.01_MoEInAppHelper selfHandledShown() : Will log self handled shown " + actionCallbackPayloadObj);
            if (actionCallbackPayloadObj == null || StringUtils.isNullOrEmpty(actionCallbackPayloadObj.campaignId)) {
                Logger2.logWarning("InApp_5.0.01_MoEInAppHelper selfHandledCampaignShown() : Campaign object or Id is null. Ignoring request.");
                return;
            }
            // The in-app data store found through the context supplies the app id and data region.
            // These select the SdkInstance whose config decides whether the report goes ahead.
            InAppDataStore dataStore = InAppComponentProvider.getInstance().getInAppComponent(context).dataStore;
            InstanceProvider instanceProvider = InstanceProvider.INSTANCE;
            SdkInstance sdkInstance = InstanceProvider.getSdkInstance(dataStore.appId, dataStore.dataRegion).sdkInstance;
            if (!sdkInstance.getConfig().enabled) {
                Logger2.log("InApp_5.0.01_MoEInAppHelper selfHandledShown() : SDK disabled");
                return;
            }
            // The controller is told first, and then a SHOWN SelfHandledEvent is posted; if the
            // controller call throws, the catch skips the post.
            InAppController.getInstance().selfHandledShown(context, actionCallbackPayloadObj.campaignId, actionCallbackPayloadObj.campaignName);
            EventBus.getInstance().post(new SelfHandledEvent(context, actionCallbackPayloadObj.campaignId, CampaignStatus.SHOWN, true));
        } catch (Exception ex) {
            Logger2.log("InApp_5.0.01_MoEInAppHelper selfHandledShown() : ", ex);
        }
    }

    public void selfHandledDismissed(Context context, ActionCallbackPayload actionCallbackPayloadObj) {
        try {
            Logger2.log("InApp_5.0.01_MoEInAppHelper selfHandledDismissed() : Will log self-handled dismissed. " + actionCallbackPayloadObj);
            // The context check matters because the context is used below both to reach the data
            // store and to get MoEHelper.
            if (actionCallbackPayloadObj == null || actionCallbackPayloadObj.campaign == null || StringUtils.isNullOrEmpty(actionCallbackPayloadObj.campaignId) || context == null) {
                Logger2.logWarning("InApp_5.0.01_MoEInAppHelper selfHandledDismissed() : Campaign object or Id is null. Ignoring request");
                return;
            }
            InAppDataStore dataStore = InAppComponentProvider.getInstance().getInAppComponent(context).dataStore;
            InstanceProvider instanceProvider = InstanceProvider.INSTANCE;
            SdkInstance sdkInstance = InstanceProvider.getSdkInstance(dataStore.appId, dataStore.dataRegion).sdkInstance;
            if (!sdkInstance.getConfig().enabled) {
                Logger2.log("InApp_5.0.01_MoEInAppHelper selfHandledDismissed() : SDK disabled");
                return;
            }
            Attributes attributes = new Attributes();
            attributes.put("campaign_id", actionCallbackPayloadObj.campaignId).put("campaign_name", actionCallbackPayloadObj.campaignName);
            // A dismissal is recorded only as a tracked event carrying campaign_id and
            // campaign_name. Unlike selfHandledShown, there is no controller call or EventBus
            // post.
            MoEHelper.getInstance(context).trackEvent(SdkConstants.inAppDismissedAction, attributes);
        } catch (Exception exception) {
            Logger2.log("InApp_5.0.01_MoEInAppHelper selfHandledDismissed() : ", exception);
        }
    }
}
