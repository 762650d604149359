/*
 * Stand-in for the MoEngage SDK's device information, written from its callers in src/main/java
 * (GeofenceFetchTask): the device's model and OS version as request fields.
 */
package app.resources;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceUtils {
    public static JSONObject getDeviceInfo(Context context) throws JSONException {
        return new JSONObject().put("model", Build.MODEL).put("os_version", Build.VERSION.SDK_INT);
    }
}
