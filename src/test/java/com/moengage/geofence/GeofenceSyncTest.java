/*
 * Runs the geofence sync entry points directly: the sync job with and without background location
 * permission, the fetch task's completion callback, and the sync alarm's receiver. The job
 * schedules its next run only once both geofence flags are on and the permission is granted. The
 * fetch must end the job it was handed even when it brings back nothing. The shared config flags
 * are switched off again in a finally block so other tests start without them.
 */
package com.moengage.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.moe.pushlibrary.models.GeoLocation;
import com.moengage.geofence.internal.CampaignSyncAlarm;
import com.moengage.geofence.internal.CampaignSyncJob;
import com.moengage.geofence.internal.LocationIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.resources.GeofenceFetchTask;
import app.resources.JobCallback;
import app.resources.SdkConfig;

/** The geofence add-on's campaign sync, started by the platform as its job, alarm and service. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceSyncTest {

    @Test
    public void theSyncJobSchedulesTheNextSyncOnlyWithGeofencingOnAndTheLocationAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Both flags are turned on up front, so the permission is the only thing the first run
        // lacks.
        SdkConfig.getInstance().geofenceConfig.isEnabled = true;
        SdkConfig.getInstance().geofenceConfig.isBackgroundSyncEnabled = true;
        try {
            CampaignSyncJob job = Robolectric.buildService(CampaignSyncJob.class).create().get();
            // onStartJob returns true even though nothing is scheduled while
            // ACCESS_BACKGROUND_LOCATION is not granted.
            assertTrue(job.onStartJob(null));
            assertTrue(scheduler.getAllPendingJobs().isEmpty());

            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            job.onStartJob(null);
            List<JobInfo> jobs = scheduler.getAllPendingJobs();
            // Exactly one job is expected, and it is the sync job itself, so it reschedules rather
            // than adding another kind of job.
            assertEquals(1, jobs.size());
            assertEquals(CampaignSyncJob.class.getName(), jobs.get(0).getService().getClassName());
            // 3 * 3600000 ms is 10,800,000 ms, so the next sync runs no sooner than three hours
            // later.
            assertEquals(3 * 3600000L, jobs.get(0).getMinLatencyMillis());

            // The sync's fetch brings no fences here, and still ends the job it was given.
            int[] told = {0};
            // The counter is an array so the lambda can change it. The listener must run exactly
            // once when the fetch ends, which the next assertion checks.
            new GeofenceFetchTask(app, new GeoLocation(0, 0), new JobCallback(null, callback -> told[0]++)).execute();
            assertEquals(1, told[0]);
        } finally {
            SdkConfig.getInstance().geofenceConfig.isEnabled = false;
            SdkConfig.getInstance().geofenceConfig.isBackgroundSyncEnabled = false;
        }
    }

    @Test
    public void theSyncAlarmStartsTheLocationService() {
        Application app = RuntimeEnvironment.getApplication();
        new CampaignSyncAlarm().onReceive(app, new Intent(app, CampaignSyncAlarm.class));
        // The alarm's work shows as a started LocationIntentService, read from the shadow's queue
        // of started services.
        assertEquals(LocationIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
