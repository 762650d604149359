/*
 * Stand-in for the MoEngage SDK's class PushAmpSyncJob, written from the callers in
 * src/main/java, which schedule it with JobScheduler. The stand-in has nothing to sync and
 * finishes at once.
 */
package com.moengage.pushamp.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class PushAmpSyncJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
