/*
 * Stand-in for the MoEngage SDK's class MoEFireBaseHelper, written from the callers in
 * src/main/java: a process-wide holder of the Firebase token listeners that are added to it.
 */
package com.moengage.firebase;

import com.moengage.firebase.listener.FirebaseEventListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MoEFireBaseHelper {

    private static MoEFireBaseHelper instance;

    private final Set<FirebaseEventListener> listeners = new CopyOnWriteArraySet<>();

    private MoEFireBaseHelper() {
    }

    public static synchronized MoEFireBaseHelper getInstance() {
        if (instance == null) {
            instance = new MoEFireBaseHelper();
        }
        return instance;
    }

    public void addListener(FirebaseEventListener listener) {
        listeners.add(listener);
    }
}
