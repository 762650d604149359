/*
 * Tracks outstanding Play services pending results and task completion sources so they can be
 * failed together. Each entry carries an alwaysCancel flag, and registering attaches a listener to
 * the result or task. cancelAll fails only entries flagged true, using StatusCodes.CANCELED.
 * forceCancelAll fails every entry with PendingResultRegistry.CONNECTION_LOST.
 */
package app.resources;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.google.android.gms.common.api.Result;

public final class PendingResultTracker {
    /**
     * Synchronized weak-keyed maps: an entry drops out once nothing else references its result or
     * task. Each value is that entry's alwaysCancel flag.
     */
    final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap<>());

    final void addPendingResult(BasePendingResult<? extends Result> pendingResult, boolean alwaysCancel) {
        this.pendingResults.put(pendingResult, alwaysCancel);
        pendingResult.addStatusListener(new ResultStatusListener(this, pendingResult));
    }

    final <TResult> void addPendingTask(TaskCompletionSource<TResult> taskImpl, boolean alwaysCancel) {
        this.pendingTasks.put(taskImpl, alwaysCancel);
        taskImpl.getTask().addOnCompleteListener(new SubscriptionRemover(this, taskImpl));
    }

    final boolean hasPending() {
        // True while either map holds an entry.
        return (this.pendingResults.isEmpty() && this.pendingTasks.isEmpty()) ? false : true;
    }

    public final void cancelAll() {
        cancelPending(false, StatusCodes.CANCELED);
    }

    public final void forceCancelAll() {
        cancelPending(true, PendingResultRegistry.CONNECTION_LOST);
    }

    private final void cancelPending(boolean forceFailSetExceptionOnResults, Status cancelReturnStatus) {
        Map hashMap;
        Map hashMap2;
        // Each copy is made under the map's own lock, since iterating a synchronized map is only
        // safe while holding it. The loops then work on snapshots without the lock.
        synchronized (this.pendingResults) {
            hashMap = new HashMap(this.pendingResults);
        }
        synchronized (this.pendingTasks) {
            hashMap2 = new HashMap(this.pendingTasks);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (forceFailSetExceptionOnResults || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(cancelReturnStatus);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            // Tasks fail with an ApiException wrapping the same status given to results.
            if (forceFailSetExceptionOnResults || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).setException(new ApiException(cancelReturnStatus));
            }
        }
    }
}
