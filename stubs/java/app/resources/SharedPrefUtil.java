/*
 * Stand-in for the Huawei HMS SDK's shared-preferences helper (not served by any registry), written
 * from its caller in src/main/java (SwitchAccountHandler). Values go to the app's private
 * preferences file of the same name.
 */
package app.resources;

import android.content.Context;

public final class SharedPrefUtil {

    private static final SharedPrefUtil INSTANCE = new SharedPrefUtil();

    public static SharedPrefUtil getInstance() {
        return INSTANCE;
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("SharedPrefUtil", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
