/*
 * Reports whether WorkManager holds the unique work named AIRPLANE_MODE_DETECTION in a running or
 * queued state. The query blocks the calling thread until WorkManager answers. The instance
 * carries no state, and the check is a static method.
 */
package app.resources;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class InFlightWorkStatus {
    public InFlightWorkStatus() {
    }

    public static boolean isAirplaneModeDetectionRunning() {
        boolean isRunning = false;
        WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance();
        if (workManagerImpl == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        ListenableFuture<List<WorkInfo>> statuses = workManagerImpl.getWorkInfosForUniqueWork("AIRPLANE_MODE_DETECTION");
        try {
            // Any RUNNING or ENQUEUED entry makes the result true. One ENQUEUED entry plus one
            // SUCCEEDED entry gives true, and an empty list gives false.
            List<WorkInfo> workInfoList = statuses.get();
            for (WorkInfo workInfo : workInfoList) {
                WorkInfo.State state = workInfo.getState();
                // These are the states my worker can be in
                isRunning |= state == WorkInfo.State.RUNNING | state == WorkInfo.State.ENQUEUED;
            }
        } catch (ExecutionException | InterruptedException e) {
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that the wait cleared. The method then returns
                // false, as it does on an ExecutionException.
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }
        return isRunning;
    }

}
