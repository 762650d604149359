/*
 * Stand-in for the MoEngage SDK's interface MiPushHandler, written from the callers in
 * src/main/java (implemented by com.moengage.mi.MiPushHandlerImpl).
 */
package com.moengage.core.mipush;

import android.content.Context;

public interface MiPushHandler {

    void initMiPushIfRequired(Context context);
}
