/*
 * Stand-in for the Huawei game buoy SDK's resource holder (not served by any registry), written from
 * its caller in src/main/java (UpdateCallback): the context and package whose resources the SDK
 * looks up by name. Nothing in the app sets them.
 */
package app.resources;

import android.content.Context;

public final class ResourceUtil {

    public static Context appContext;
    public static String packageName;
}
