package app.resources;

import app.resources.ScreenLockNavigation.ScreenLockAction;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the app is locked. While it is, every screen that comes to the front is covered by the
 * lock screen (ForegroundAppDetector starts it) until the user unlocks the app.
 */
@Singleton
public class ScreenLockService {
    private final PinPreferences pinPreferences;
    private volatile boolean active;

    @Inject
    public ScreenLockService(PinPreferences pinPreferences) {
        this.pinPreferences = pinPreferences;
    }

    /**
     * Locks (true) or unlocks (false) the app. Without an app PIN the app is never locked.
     */
    public void setActive(boolean active) {
        this.active = active && pinPreferences.isPinEnabled();
    }

    public boolean isActive() {
        return active && pinPreferences.isPinEnabled();
    }

    /**
     * The card the lock screen starts with: the fingerprint card when the user switched it on and
     * the device reads fingerprints, else the PIN card.
     */
    public ScreenLockAction getUnlockAction() {
        return pinPreferences.isFingerprintEnabled() && pinPreferences.isEnabled()
                ? ScreenLockAction.AUTHENTICATE_FINGERPRINT : ScreenLockAction.AUTHENTICATE_PIN;
    }
}
