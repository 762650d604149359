/*
 * Stand-in for the MoEngage SDK's class MoEPushKitHelper, written from the callers in
 * src/main/java: a process-wide holder of the Push Kit token listeners; callers add to the set
 * directly.
 */
package com.moengage.hms.pushkit;

import com.moengage.hms.pushkit.listener.TokenAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MoEPushKitHelper {

    private static MoEPushKitHelper instance;

    public final Set<TokenAvailableListener> listeners = new CopyOnWriteArraySet<>();

    private MoEPushKitHelper() {
    }

    public static synchronized MoEPushKitHelper getInstance() {
        if (instance == null) {
            instance = new MoEPushKitHelper();
        }
        return instance;
    }
}
