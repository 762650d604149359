/*
 * Task completion listener that takes the given TaskCompletionSource out of the owner's
 * pendingTasks once the task finishes, whether it succeeded, failed or was cancelled.
 */
package app.resources;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

final class SubscriptionRemover implements OnCompleteListener {

    private final PendingResultTracker owner;
    private final TaskCompletionSource holder;

    SubscriptionRemover(final PendingResultTracker owner, final TaskCompletionSource holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onComplete(final Task _unused) {
        // The task result is ignored; the holder reference captured at construction alone selects
        // what is removed.
        this.owner.pendingTasks.remove(this.holder);
    }
}
