/*
 * Stand-in for the MoEngage SDK's in-app listener holder, written from the callers in
 * src/main/java (app.resources.ActionManager reads the action callback listener from it). The
 * listener is the app's own ActionCallbackListener type, so it is held as Object; nothing sets it
 * in the stand-in.
 */
package com.moengage.inapp.internal;

public class InAppCallbackManager {

    private static InAppCallbackManager instance;

    /** Listener told about in-app navigation and custom actions; null when none is set. */
    public volatile Object actionCallbackListener;

    private InAppCallbackManager() {
    }

    public static synchronized InAppCallbackManager getInstance() {
        if (instance == null) {
            instance = new InAppCallbackManager();
        }
        return instance;
    }
}
