/*
 * Holds one process-wide PushAmpController. It is created lazily on the first request, from the
 * given Context, the shared SdkConfig and a remote repository. Later calls return the same
 * controller and ignore the Context they pass.
 */
package app.resources;

import android.content.Context;

public class SyncManagerSingleton
{
    private static SyncManagerSingleton instance;
    private PushAmpController syncManager;
    
    private SyncManagerSingleton() {}
    
    public static SyncManagerSingleton getInstance()
    {
        if (instance == null){
        	synchronized (SyncManagerSingleton.class) {
		        if (instance == null) {
		            instance = new SyncManagerSingleton();
		        }
			}
        }
        return instance;
    }
    
    /**
     * Synchronized so that concurrent first calls cannot each build a controller.
     */
    public final synchronized PushAmpController getSyncManager(Context paramContext)
    {
        if (syncManager == null) {
            syncManager = new PushAmpController(new CampaignSyncer(new PushEnvironment(paramContext, SdkConfig.getInstance()), new RemoteRepository2()));
        }
        return syncManager;
    }
}
