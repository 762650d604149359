/*
 * Stand-in for the MoEngage SDK's push-amp repository, written from its callers in src/main/java
 * (SyncManagerSingleton, PushAmpController, ServerSyncTask): the environment of the sync and the
 * remote repository it fetches the campaigns through.
 */
package app.resources;

public final class CampaignSyncer {
    public final PushEnvironment pushEnvironment;
    public final RemoteRepository2 remoteRepository;

    public CampaignSyncer(PushEnvironment pushEnvironment, RemoteRepository2 remoteRepository) {
        this.pushEnvironment = pushEnvironment;
        this.remoteRepository = remoteRepository;
    }
}
