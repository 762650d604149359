/*
 * Stand-in for the MoEngage SDK's listener TokenAvailableListener, written from the callers in
 * src/main/java: the push-token data manager is registered as one with MoEPushKitHelper.
 */
package com.moengage.hms.pushkit.listener;

public interface TokenAvailableListener {

    void onTokenAvailable(String token);
}
