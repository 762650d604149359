/*
 * Stand-in for the Xiaomi push SDK's registration, which the MoEngage Mi push module starts. There
 * is no Xiaomi push service here: nothing is registered and no token is handed out.
 */
package app.resources;

import android.content.Context;

public final class MiPushRegistrar {
    private MiPushRegistrar() {
    }

    public static void register(Context context) {
    }
}
