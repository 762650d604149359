/*
 * Stand-in for the MoEngage SDK push module's storage, written from its caller in src/main/java
 * (LogNotificationClickTask). The stand-in SDK keeps no campaign statistics, so a click is not stored.
 */
package app.resources;

import android.content.Context;

public final class PushStorageProvider {
    private static final PushStorageProvider INSTANCE = new PushStorageProvider();

    public static PushStorageProvider getRepository(Context context, SdkConfig config) {
        return INSTANCE;
    }

    public void storeClick(android.os.Bundle extras) {
    }
}
