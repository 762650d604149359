package app.resources;

final class LoadingStateHolder {

    private final HostView<?> hostView;
    /**
     * Each holder creates its own TaskResult2 once; getLoadingState always returns that same
     * instance.
     */
    private final TaskResult2<Boolean> loadingState = new TaskResult2<>();

    public LoadingStateHolder(final HostView<?> view) {
        this.hostView = view;
    }

    public HostView<?> getHostView() {
        return this.hostView;
    }

    public TaskResult2<Boolean> getLoadingState() {
        return this.loadingState;
    }
}
