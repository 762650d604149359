/*
 * Stand-in for the MoEngage SDK's data manager, written from its caller in src/main/java
 * (MoEDispatcher2). MoEngage's servers are not here: it batches, syncs and schedules nothing, and
 * the stand-in SDK keeps no data to clear.
 */
package com.moengage.core.internal;

import android.content.Context;

public final class DataManager {
    /** Time between two scheduled syncs, in seconds. */
    public static final long SYNC_INTERVAL = 0L;

    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public static void syncData(Context context, Object listener, int type) {
    }

    public static void scheduleAlarm(Context context, int requestCode, long interval) {
    }

    public static void scheduleJob(Context context, int jobId, long interval, int type) {
    }

    public static void scheduleBackgroundSync(Context context) {
    }

    public void onLogout(Context context) {
    }

    public void clearData(Context context, String appId, int type) {
    }
}
