package app.resources;

final class SubscriptionRemover implements Observable2 {

    private final PendingResultTracker owner;
    private final TaskResult2 holder;

    SubscriptionRemover(final PendingResultTracker owner, final TaskResult2 holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onComplete(final CompletionTask _unused) {
        // Drops the holder from pendingTasks once the task completes; the completion argument is
        // ignored.
        this.owner.pendingTasks.remove(this.holder);
    }
}
