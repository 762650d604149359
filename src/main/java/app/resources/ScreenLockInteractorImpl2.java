package app.resources;

import app.resources.ScreenLockContract2.ScreenLockInteractor;
import app.resources.ScreenLockContract2.ScreenLockPresenter;

/**
 * Interaction layer for the screen lock view implementations.
 */
public final class ScreenLockInteractorImpl2 extends BaseInteractor<ScreenLockPresenter> implements ScreenLockInteractor
{
    /**
     * Stops the screen lock service.
     */
    @Override
    public final void stopScreenLock()
    {
        // deactivate the screen lock service
        ScreenLockService screenLockService = getScreenLockService();
        // Called by ScreenLockPresenterImpl2 on AUTHENTICATION_SUCCESS. The service is switched
        // off before foreground detection.
        screenLockService.setActive(false);

        // disable foreground app detection
        ForegroundAppDetector appDetector = getForegroundDetector();
        appDetector.enabled = false;
    }
}
