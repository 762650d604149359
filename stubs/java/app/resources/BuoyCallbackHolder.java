/*
 * Stand-in for the Huawei game buoy SDK's holder of the app's buoy callbacks (not served by any
 * registry), written from its caller in src/main/java (BuoyServiceApiClient). Nothing in the app
 * sets a callback.
 */
package app.resources;

public final class BuoyCallbackHolder {

    private static final BuoyCallbackHolder INSTANCE = new BuoyCallbackHolder();

    public ViewCallback openViewCallback;
    public ViewCallback disconnectCallback;

    public static BuoyCallbackHolder getInstance() {
        return INSTANCE;
    }
}
