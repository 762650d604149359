/*
 * Stand-in for the MoEngage SDK's job callback, written from its callers in src/main/java
 * (CampaignSyncJob, GeofenceFetchTask): the parameters of a running job and the service to tell
 * when its work is done, which ends the job without asking to reschedule it.
 */
package app.resources;

import android.app.job.JobParameters;

import app.JobCompleteListener;

public final class JobCallback {
    public final JobParameters jobParameters;
    public final JobCompleteListener service;
    public final boolean wantsReschedule = false;

    public JobCallback(JobParameters jobParameters, JobCompleteListener service) {
        this.jobParameters = jobParameters;
        this.service = service;
    }
}
