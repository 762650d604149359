/*
 * Stand-in for the MoEngage SDK's instance registry, which MoEInAppHelper asks for the SDK instance
 * of an app id and data region, and the push-amp sync (PushAmpController, ServerSyncTask) for the
 * instance of a context, its core and its preferences; MoEDispatcher2 for its data controller. The stand-in SDK is never enabled, so in-app
 * events are not recorded and push-amp never syncs.
 */
package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

public final class InstanceProvider {
    public static final InstanceProvider INSTANCE = new InstanceProvider();

    public final SdkInstance sdkInstance = new SdkInstance();

    public final String instanceId = "default";

    private final CoreInstance coreInstance = new CoreInstance();

    public final DataController dataController = new DataController();

    private InstanceProvider() {
    }

    public static InstanceProvider getSdkInstance(String appId, String dataRegion) {
        return INSTANCE;
    }

    public static InstanceProvider getSdkInstance(Context context, SdkConfig config) {
        return INSTANCE;
    }

    public static InstanceProvider get(Context context, SdkConfig config) {
        return INSTANCE;
    }

    public CoreInstance getCoreInstance() {
        return coreInstance;
    }

    public static PreferenceWrapper getSharedPreferenceWrapper(Context context, SdkConfig config) {
        return new PreferenceWrapper(context.getSharedPreferences("moengage_sdk", Context.MODE_PRIVATE));
    }

    public static final class CoreInstance {
        private final Status status = new Status();

        public Status getSdkStatus() {
            return status;
        }

        public Status getPushStatus() {
            return status;
        }
    }

    /** The SDK's status: never enabled, push not opted out. */
    public static final class Status {
        public final boolean isEnabled = false;
        public final boolean isOptedOut = false;
    }

    /**
     * The SDK's data controller as MoEDispatcher2 uses it: the status is never enabled, events are
     * dropped, nothing is opted out, and only the device registration state set here is kept.
     */
    public static final class DataController {
        private final Status status = new Status();
        private final OptOutState optOutState = new OptOutState();
        private boolean deviceRegistered;

        public Status sdkStatus() {
            return status;
        }

        public OptOutState optOutState() {
            return optOutState;
        }

        public void trackEvent(InAppCampaign event) {
        }

        public void storeDeviceRegistrationState(boolean registered) {
            deviceRegistered = registered;
        }

        public boolean isDeviceRegistered() {
            return deviceRegistered;
        }

        public long lastSyncTime() {
            return 0L;
        }

        public void clearPushToken() {
        }

        public boolean shouldEnableDebugLog() {
            return false;
        }

        public void registerPushService(String service) {
        }

        public void updateScreenNames(java.util.Set<String> screenNames) {
        }

        public void clearLocalData() {
        }
    }

    public static final class OptOutState {
        public final boolean isTrackingOptedOut = false;
        public final boolean isPushOptedOut = false;
    }

    public static final class PreferenceWrapper {
        public final SharedPreferences sharedPreferences;

        PreferenceWrapper(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }
    }
}
