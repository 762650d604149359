/*
 * Stand-in for the MoEngage SDK RTT module's repository, written from its callers in src/main/java
 * (RttController). No trigger campaigns are synced here, so its metadata cache is empty.
 */
package app.resources;

import android.content.Context;

public final class RttRepository {
    private static final RttRepository INSTANCE = new RttRepository();

    public final MetaDataRepository rttMetaDataRepository = new MetaDataRepository();

    public static RttRepository getRepository(Context context) {
        return INSTANCE;
    }

    public static final class MetaDataRepository {
        public void clearCache() {
        }
    }
}
