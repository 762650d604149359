/*
 * Calls RttController's background hook directly, first with triggers not initialised, then with
 * both the account and config flags on. Only the second call should leave an RttSyncJob pending,
 * delayed by the account's sync interval. The flags are reset in finally because AccountHolder
 * keeps one static account for every test.
 */
package com.moengage.rtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.moengage.rtt.internal.RttSyncJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.AccountHolder;
import app.resources.ListenerRegistry;
import app.resources.RttController;
import app.resources.SdkConfig;

/** Real-time triggers: going to the background schedules the next trigger sync once they are set up. */
@RunWith(RobolectricTestRunner.class)
public class RttSyncTest {

    @Test
    public void goingToTheBackgroundSchedulesTheTriggerSyncOnlyWhenTriggersAreInitialisedAndEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        RttController controller = RttController.INSTANCE;
        // The controller must be registered, or the real background event would never reach the
        // hook called here.
        assertTrue(ListenerRegistry.getInstance().backgroundListeners.contains(controller));
        // With the defaults the account is not initialised, so this call must schedule nothing.
        controller.goingToBackground(app);
        assertTrue(scheduler.getAllPendingJobs().isEmpty());

        AccountHolder.getAccount().isRttInitialised = true;
        SdkConfig.getInstance().rttConfig.isRttEnabled = true;
        try {
            controller.goingToBackground(app);
            // get(0) throws if nothing was scheduled, which also fails the test.
            JobInfo job = scheduler.getAllPendingJobs().get(0);
            assertEquals(RttSyncJob.class.getName(), job.getService().getClassName());
            // The delay comes from the account: with the default nextSyncInterval of 3600000 ms,
            // that is one hour.
            assertEquals(AccountHolder.getAccount().nextSyncInterval, job.getMinLatencyMillis());
        } finally {
            AccountHolder.getAccount().isRttInitialised = false;
            SdkConfig.getInstance().rttConfig.isRttEnabled = false;
        }
    }
}
