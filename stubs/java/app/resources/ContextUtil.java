/*
 * Stand-in for the Huawei game buoy SDK's context check (not served by any registry), written from
 * its caller in src/main/java (BuoyServiceApiClient), which adds the result to the connect report:
 * whether the client was bound from an activity.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;

public final class ContextUtil {

    public static boolean check(Context context) {
        return context instanceof Activity;
    }
}
