package app.resources;

import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.TaskCompletionSource;

final class LoadingStateHolder {

    private final ApiKey<?> hostView;
    /**
     * Each holder creates its own TaskCompletionSource once; getLoadingState always returns that same
     * instance.
     */
    private final TaskCompletionSource<Boolean> loadingState = new TaskCompletionSource<>();

    public LoadingStateHolder(final ApiKey<?> view) {
        this.hostView = view;
    }

    public ApiKey<?> getHostView() {
        return this.hostView;
    }

    public TaskCompletionSource<Boolean> getLoadingState() {
        return this.loadingState;
    }
}
