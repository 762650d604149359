/*
 * Stand-in for the MoEngage SDK's task run when the app comes to the foreground, written from its
 * caller in src/main/java (MoEDispatcher2). MoEngage's servers are not here: it syncs nothing.
 */
package app.resources;

import android.content.Context;

import com.moengage.core.internal.executor.TaskResult;

public final class AppForegroundTask extends BaseTask {
    public AppForegroundTask(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute() {
        return taskResult;
    }

    @Override
    public String getTaskTag() {
        return "APP_OPEN";
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }
}
