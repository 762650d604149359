/*
 * Stand-in for the MoEngage SDK's listener of a job's work being done, written from its
 * implementers in src/main/java (CampaignSyncJob).
 */
package app;

import app.resources.JobCallback;

public interface JobCompleteListener {
    void jobComplete(JobCallback jobCallback);
}
