/*
 * Stand-in for the MoEngage SDK's local data store, written from its caller in src/main/java
 * (MoEDispatcher2): its context and the content URI of the cached user attributes.
 */
package app.resources;

import android.content.Context;
import android.net.Uri;

public final class LocalDataStore {
    public final Context context;
    public final Uri attributeCacheUri;

    private LocalDataStore(Context context) {
        this.context = context;
        attributeCacheUri = Uri.parse("content://" + AuthorityProvider.authority(context) + "/attributecache");
    }

    public static LocalDataStore get(Context context) {
        return new LocalDataStore(context);
    }
}
