/*
 * Stand-in for the MoEngage SDK's listener FirebaseEventListener, written from the callers in
 * src/main/java: the push-token data manager is registered as one with MoEFireBaseHelper.
 */
package com.moengage.firebase.listener;

public interface FirebaseEventListener {

    void onTokenAvailable(String token);
}
