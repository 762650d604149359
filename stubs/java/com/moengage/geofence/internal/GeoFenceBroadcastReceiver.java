/*
 * Stand-in for the MoEngage SDK geofence module's receiver of geofence transitions, written from its
 * callers in src/main/java (GeofenceFetchTask, which hands it to the fences it sets). The stand-in
 * reports no transition to MoEngage's servers.
 */
package com.moengage.geofence.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeoFenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
