/*
 * Checks that taking the launcher activity out of view turns off the SDK's foreground flag and
 * leaves an RttSyncJob pending in the job scheduler. Real-time triggers are first marked
 * initialised and enabled on the shared account and config singletons. They are switched off again
 * afterwards so no later test inherits them. Pending jobs are cleared once the app is in the
 * foreground, so the final check only sees what going to the background scheduled.
 */
package com.moengage.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;
import com.moengage.rtt.internal.RttSyncJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.resources.AccountHolder;
import app.resources.ListenerRegistry;
import app.resources.MoEDispatcher2;
import app.resources.RttController;
import app.resources.SdkConfig;
import standin.StandInServer;

/** The app going to the background: the SDK's dispatcher tells its background listeners, so the real-time trigger sync is scheduled. */
@RunWith(RobolectricTestRunner.class)
public class AppBackgroundTest {

    @Test
    public void leavingTheAppSchedulesTheTriggerSync() throws Exception {
        // Both flags are needed for the sync to be scheduled, as RttSyncTest checks with the
        // defaults.
        AccountHolder.getAccount().isRttInitialised = true;
        SdkConfig.getInstance().rttConfig.isRttEnabled = true;
        // Try-with-resources closes the server before the finally block resets the flags.
        try (StandInServer server = StandInServer.start()) {
            assertTrue(ListenerRegistry.get().backgroundListeners.contains(RttController.INSTANCE));
            // setup() takes the activity through create, start and resume, which puts the app in
            // the foreground.
            ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
            // The start ends within this test, so none of its work reaches the next test's app.
            AppStart.idle();
            assertTrue(MoEngage.isAppForeground());
            Context context = MoEDispatcher2.getInstance(RuntimeEnvironment.getApplication()).context;
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Clears any job the start scheduled, so a pending RttSyncJob afterwards can only come
            // from going to the background.
            scheduler.cancelAll();

            // Pausing and stopping the only activity shown is what moves the app to the
            // background.
            launcher.pause().stop();
            assertFalse(MoEngage.isAppForeground());
            assertTrue(triggerSyncPending(scheduler));
        } finally {
            AccountHolder.getAccount().isRttInitialised = false;
            SdkConfig.getInstance().rttConfig.isRttEnabled = false;
        }
    }

    /**
     * True when any pending job's service is RttSyncJob, matched by class name; an empty job list
     * gives false.
     */
    private static boolean triggerSyncPending(JobScheduler scheduler) {
        return scheduler.getAllPendingJobs().stream().anyMatch(job -> job.getService().getClassName().equals(RttSyncJob.class.getName()));
    }
}
