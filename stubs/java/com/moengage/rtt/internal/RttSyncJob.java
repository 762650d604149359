/*
 * Stand-in for the MoEngage SDK's class RttSyncJob, written from the callers in src/main/java,
 * which schedule it with JobScheduler. The stand-in has nothing to sync and finishes at once.
 */
package com.moengage.rtt.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class RttSyncJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
