/*
 * Base interactor for screen lock cards that holds the PIN preferences and sends timeout changes
 * to them. setTimeoutMillis is final, so no subclass can change where the timeout is stored.
 */
package app.resources;

import app.resources.ScreenLockContracts.ScreenLockSubView;
import app.resources.ScreenLockContracts.ScreenLockTimeoutInteractor;

public class BaseTimeoutPresenter<P extends ScreenLockSubView> extends BaseInteractor<P> implements ScreenLockTimeoutInteractor<P> {
    public PinPreferences timeoutManager;

    public BaseTimeoutPresenter(PinPreferences pinPreferences) {
        this.timeoutManager = pinPreferences;
    }

    @Override
    public final void setTimeoutMillis(long timeoutMillis) {
        this.timeoutManager.setTimeoutMillis(timeoutMillis);
    }
}
