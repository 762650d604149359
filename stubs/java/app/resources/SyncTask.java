/*
 * Stand-in for the MoEngage SDK RTT module's sync of trigger campaigns, written from its callers in
 * src/main/java (RttController; MoEDispatcher2 posts it without a job). MoEngage's servers are not here: it syncs nothing and finishes
 * the job that asked for it.
 */
package app.resources;

import android.content.Context;

import com.moengage.core.internal.executor.TaskResult;

public final class SyncTask extends BaseTask {
    private final JobCallback callback;

    public SyncTask(Context context) {
        this(context, null);
    }

    public SyncTask(Context context, JobCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public TaskResult execute() {
        if (callback != null) {
            callback.service.jobComplete(callback);
        }
        return taskResult;
    }

    @Override
    public String getTaskTag() {
        return "RTT_SYNC";
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }
}
