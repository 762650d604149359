package app.resources;

import io.reactivex.subjects.PublishSubject;

/**
 * Process-wide channel for activity results that fragments forward. Created lazily by its users.
 */
public class ActivityResultBus {
    public static ActivityResultBus instance;

    public final PublishSubject<ActivityResultEvent> results = PublishSubject.create();
}
