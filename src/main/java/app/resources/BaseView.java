package app.resources;

import io.reactivex.Observable;

/**
 * Presenter side of a screen: what the hosting activity or fragment calls on the presenter it
 * holds.
 */
public interface BaseView {

    /**
     * Binds the presenter to the lifecycle events of its screen. Lifecycle callbacks of the
     * presenter run as the events arrive.
     */
    void bindToLifecycle(Observable<LifecycleEvent> lifecycle);

    void destroyInteractor();

    /**
     * Called by the activity on every resume.
     */
    void checkPasscodeNeeded();

    boolean isScreenshotOrRecordingDisabled();

    void openUrl(String url);

    void onDismiss();
}
