/*
 * Stand-in for the MoEngage SDK's push handler interface, written from the callers in
 * src/main/java (PushManager's handlers).
 */
package com.moengage.core.internal.push;

import android.content.Context;

public interface PushBaseHandler {

    void registerForPushToken(Context context);
}
