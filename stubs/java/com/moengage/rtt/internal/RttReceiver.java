/*
 * Stand-in for the MoEngage SDK's class RttReceiver, written from the callers in src/main/java,
 * which name it as the target of RTT alarms. The stand-in has no RTT campaigns, so it ignores
 * every broadcast.
 */
package com.moengage.rtt.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RttReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // No RTT campaigns: nothing to sync or show.
    }
}
