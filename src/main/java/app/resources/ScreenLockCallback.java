package app.resources;

import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Generic callback from individual screen lock state views back to the host screen lock manager.
 * It allows an individual view to request a state switch.
 */
public interface ScreenLockCallback
{
    /**
     * @param newState The state to which the host view should transition.
     */
    void onStateChanged(ScreenLockAction newState);

    /**
     * @param error The error to report.
     */
    void onError(Throwable error);
}
