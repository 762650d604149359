/*
 * Broadcast receiver for the campaign sync alarm: each broadcast starts LocationIntentService,
 * which refreshes the geofences. Any exception while starting it is logged rather than thrown.
 */
package com.moengage.geofence.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import app.resources.Logger2;

/**
 * To handle the alarm generated for campaign sync.
 *
 */
@Keep
public class CampaignSyncAlarm extends BroadcastReceiver {

    private static final String TAG = "Geofence_1.0.01_CampaignSyncAlarm";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Logger2.log(TAG + " onReceive() : Will try to sync campaigns");
            context.startService(new Intent(context, LocationIntentService.class));
        } catch (Exception e) {
            Logger2.log(TAG + " onReceive() : ", e);
        }
    }
}
