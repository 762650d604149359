package app.resources;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Shares the soft keyboard's visibility between screens. The subject is process-wide, so every
 * instance sees what any activity reports.
 */
public class CoreDataManager {
    private static final Subject<Boolean> KEYBOARD_VISIBILITY = PublishSubject.<Boolean>create().toSerialized();

    public CoreDataManager() {
    }

    /**
     * Activities push true when the keyboard opens and false when it closes.
     */
    public Subject<Boolean> getKeyboardVisibilitySubject() {
        return KEYBOARD_VISIBILITY;
    }

    /**
     * The same keyboard visibility, read-only.
     */
    public Observable<Boolean> getOpenCallbackEmitter() {
        return KEYBOARD_VISIBILITY;
    }
}
