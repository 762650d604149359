/*
 * Stand-in for the MoEngage SDK's class PushAmpManager, written from the callers in
 * src/main/java. There is no push-amp sync, so logout has nothing to clear.
 */
package com.moengage.core.internal.push.pushamp;

import android.content.Context;

public class PushAmpManager {

    private static PushAmpManager instance;

    private PushAmpManager() {
    }

    public static synchronized PushAmpManager getInstance() {
        if (instance == null) {
            instance = new PushAmpManager();
        }
        return instance;
    }

    public void onLogout(Context context) {
        // Nothing is stored, so nothing is cleared.
    }
}
