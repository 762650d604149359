/*
 * Job service that refreshes geofences and schedules the next fetch, finishing the job only when
 * GeofenceController reports back through jobComplete.
 */
package com.moengage.geofence.internal;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.Keep;

import app.resources.GeofenceController;
import app.resources.JobCallback;
import app.JobCompleteListener;
import app.resources.Logger2;

/**
 * This job handles the campaign sync process.
 *
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@Keep
public class CampaignSyncJob extends JobService implements JobCompleteListener {

    private static final String TAG = "Geofence_1.0.01_CampaignSyncJob";

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger2.log(TAG + " onStartJob() : Will try to sync campaigns.");
        GeofenceController mGeofenceController = GeofenceController.getInstance(getApplicationContext());
        // The JobCallback carries these parameters and this listener, so the controller can end
        // the job later.
        mGeofenceController.updateFences(new JobCallback(jobParameters, this));
        mGeofenceController.scheduleGeofenceFetchIfRequired();
        // Returning true keeps the job running after this method returns, until jobFinished is
        // called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // False tells the scheduler not to retry when it stops the job early.
        return false;
    }

    @Override
    public void jobComplete(JobCallback jobCallback) {
        try {
            Logger2.log(TAG + " jobCompleted() : Job completed. Releasing lock.");
            jobFinished(jobCallback.jobParameters, jobCallback.wantsReschedule);
        } catch (Exception e) {
            Logger2.log(TAG + " jobCompleted() : Exception: ", e);
        }
    }
}
