package app.resources;

/**
 * Lifecycle steps a screen publishes to the presenter bound to it.
 */
public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
