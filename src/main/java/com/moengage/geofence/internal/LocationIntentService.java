/*
 * IntentService that, on its worker thread, refreshes the geofences and schedules the next fetch
 * if required; failures are logged, not thrown.
 */
package com.moengage.geofence.internal;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Keep;

import app.resources.GeofenceController;
import app.resources.Logger2;

@Keep
public class LocationIntentService extends IntentService {

    private static final String TAG = "Geofence_1.0.01_LocationIntentService";

    public LocationIntentService() {
        super("locationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Logger2.log(TAG + " onHandleIntent() : Inside location intent service.");
            GeofenceController mGeofenceController = GeofenceController.getInstance(getApplicationContext());
            // A null callback is passed because there is no scheduled job here that must be told
            // when the update ends.
            mGeofenceController.updateFences(null);
            mGeofenceController.scheduleGeofenceFetchIfRequired();
        } catch (Exception e) {
            Logger2.log(TAG + " onHandleIntent() : ", e);
        }
    }
}
