package app.resources;

import io.reactivex.Observable;

/**
 * A screen that analytics and result handling can follow.
 */
public interface ScreenTracking {

    Observable<ActivityResultEvent> getActivityResultObservable();
}
