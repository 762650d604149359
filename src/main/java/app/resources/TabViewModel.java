package app.resources;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The tab selected on a bank transfer screen (0 the first, 1 the second), shared by the screen's
 * presenters.
 */
public class TabViewModel {
    public final BehaviorSubject<Integer> tabSubject = BehaviorSubject.create();
}
