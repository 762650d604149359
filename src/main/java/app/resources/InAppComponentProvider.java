/*
 * Lazily created process-wide singleton that builds one CampaignData2 from a data store, a
 * container and a mapper, and caches it.
 */
package app.resources;

import android.content.Context;

public class InAppComponentProvider {
    // Singleton implementation
    private static volatile InAppComponentProvider instance;
    private CampaignData2 cachedComponent;

    private InAppComponentProvider() { }

    /**
     * Synchronized so that concurrent first calls build only one component. Only the Context from
     * the first call is used; Contexts passed later are ignored.
     */
    public final synchronized CampaignData2 getInAppComponent(Context maybeContext) {
        if (cachedComponent == null) {
            cachedComponent = new CampaignData2(new InAppDataStore(maybeContext,
                    SdkConfig.getInstance()), new InAppContainer(), new InAppDataMapper());
        }
        return cachedComponent;
    }

    public static InAppComponentProvider getInstance() {
        // Double-checked locking on the volatile instance: the lock is taken only while the
        // instance is still null.
        if (instance == null) {
            synchronized (InAppComponentProvider.class) {
                if (instance == null) {
                    instance = new InAppComponentProvider();
                }
            }
        }
        return instance;
    }
}
