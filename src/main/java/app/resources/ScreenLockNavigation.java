package app.resources;

/**
 * The steps and states of the app lock: what a screen-lock card asks for, what it reports back to
 * the screen hosting it, and how the fingerprint reader answered.
 */
public final class ScreenLockNavigation {

    private ScreenLockNavigation() {
    }

    /**
     * A step of a screen-lock flow. A card is created for one step and reports the step it has
     * finished to its host, which moves the flow on (see ScreenLockPresenterImpl2).
     */
    public enum ScreenLockAction {
        /** Enter a new app PIN. */
        CREATE,
        /** Enter the new app PIN again; it is stored when both entries match. */
        CONFIRM,
        /** Enter the current app PIN before choosing a new one. */
        CHANGE,
        /** Enter the current app PIN to switch the app lock off. */
        REMOVE,
        /** Enter a new profile PIN. */
        PROFILE_CREATE,
        /** Enter the new profile PIN again; it is sent to the server when both entries match. */
        PROFILE_CONFIRM,
        /** Enter the current profile PIN before choosing a new one. */
        PROFILE_CHANGE,
        /** Enter the current profile PIN to delete it. */
        PROFILE_REMOVE,
        /** Unlock the app with the PIN. */
        AUTHENTICATE_PIN,
        /** Unlock the app with a fingerprint. */
        AUTHENTICATE_FINGERPRINT,
        /** The fingerprint card gives way to the PIN card. */
        REPLACE,
        /** The app was unlocked. */
        AUTHENTICATION_SUCCESS,
        /** The user left the flow without finishing it. */
        CANCEL
    }

    /**
     * Whether the app lock (or, on the profile screen, the profile PIN) is switched on.
     */
    public enum ScreenLockState {
        ACTIVE,
        INACTIVE
    }

    /**
     * The answer of the fingerprint reader to one attempt.
     */
    public enum FingerprintStatus {
        /** The fingerprint was recognised. */
        SUCCESS,
        /** The attempt failed: not recognised, or the reader reported an error. */
        ERROR,
        /** The reader asks the user to try again in another way (for example: "Finger moved too fast"). */
        HELP
    }
}
