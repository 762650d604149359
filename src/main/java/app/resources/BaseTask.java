package app.resources;

import android.content.Context;

import com.moengage.core.internal.executor.TaskResult;

/**
 * A unit of the marketing SDK's background work. Subclasses do their work in {@link #execute()}
 * and return {@link #taskResult}, which starts out unsuccessful and without data; the tag names
 * the task to whoever handles its completion.
 */
public abstract class BaseTask {

    protected final Context context;

    protected final TaskResult taskResult = new TaskResult();

    protected BaseTask(Context context) {
        this.context = context;
    }

    public abstract TaskResult execute();

    public abstract String getTaskTag();

    /** Whether the task must run on the caller's thread rather than in the background. */
    public abstract boolean isSynchronous();
}
