package app.resources;

import io.reactivex.Observable;

/**
 * A view that follows the lifecycle of the screen it is added to.
 */
public interface LifecycleAwareView {

    void bindToLifecycle(Observable<LifecycleEvent> lifecycle);
}
