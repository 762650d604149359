/*
 * Stand-in for the MoEngage SDK's listener of finished tasks, written from its caller in
 * src/main/java (MoEDispatcher2): told a task's tag and result when the task is done.
 */
package app.resources;

import com.moengage.core.internal.executor.TaskResult;

public interface TaskCompletionListener {
    void onTaskCompleted(String tag, TaskResult taskResult);
}
