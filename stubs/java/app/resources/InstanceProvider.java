/*
 * Stand-in for the MoEngage SDK's instance registry, which MoEInAppHelper asks for the SDK instance
 * of an app id and data region. The stand-in SDK is never enabled, so in-app events are not
 * recorded.
 */
package app.resources;

public final class InstanceProvider {
    public static final InstanceProvider INSTANCE = new InstanceProvider();

    public final SdkInstance sdkInstance = new SdkInstance();

    private InstanceProvider() {
    }

    public static InstanceProvider getSdkInstance(String appId, String dataRegion) {
        return INSTANCE;
    }
}
