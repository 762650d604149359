/*
 * Stand-in for the MoEngage SDK's class PushManager, written from the callers in src/main/java.
 * It holds the push-service handlers; the stand-in has none, so every handler is null.
 */
package com.moengage.core.internal.push;

import com.moengage.core.mipush.MiPushHandler;

public class PushManager {

    private static PushManager instance;

    /**
     * Firebase push handler; null when the FCM module is absent.
     */
    public PushBaseHandler fcmHandler;

    /**
     * Huawei Push Kit handler; null when the Push Kit module is absent.
     */
    public PushBaseHandler pushKitHandler;

    /**
     * Xiaomi push handler; null when the Mi push module is absent.
     */
    public MiPushHandler miPushHandler;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }
}
