/*
 * Stand-in for the MoEngage SDK's class PushAmpAlarmReceiver, written from the callers in
 * src/main/java, which name it as the target of push-amp sync alarms. The stand-in has nothing
 * to sync, so it ignores every broadcast.
 */
package com.moengage.pushamp.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAmpAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // No push-amp sync: nothing to do.
    }
}
