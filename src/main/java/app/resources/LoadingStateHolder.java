package app.resources;

import com.google.android.gms.tasks.TaskCompletionSource;

final class LoadingStateHolder {

    private final HostView<?> hostView;
    /**
     * Each holder creates its own TaskCompletionSource once; getLoadingState always returns that same
     * instance.
     */
    private final TaskCompletionSource<Boolean> loadingState = new TaskCompletionSource<>();

    public LoadingStateHolder(final HostView<?> view) {
        this.hostView = view;
    }

    public HostView<?> getHostView() {
        return this.hostView;
    }

    public TaskCompletionSource<Boolean> getLoadingState() {
        return this.loadingState;
    }
}
