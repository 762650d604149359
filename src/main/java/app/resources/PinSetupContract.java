package app.resources;

import app.resources.ScreenLockNavigation.ScreenLockAction;

import io.reactivex.Completable;

/**
 * Contract of the PIN card: the card on which the user enters a PIN for the step it was created
 * for (create, confirm, change, remove, the profile variants, or unlock).
 */
public final class PinSetupContract {

    private PinSetupContract() {
    }

    /**
     * The PIN card. Its state is the step it was created for.
     */
    public interface PinSetupView extends ScreenLockContracts.ScreenLockSubPresenter<Presenter> {
        /**
         * The PIN entered on the previous card, which a confirm card must match; null on other
         * cards.
         */
        String getConfirmationPin();

        void showError(CharSequence message);

        void setProgressVisible(boolean visible);

        /**
         * Blocks (false) or allows (true) PIN entry, as during a lockout.
         */
        void setPinEntryEnabled(boolean enabled);

        /**
         * Tells the host that the card's step ended with this step.
         */
        void reportAction(ScreenLockAction action);
    }

    /**
     * The presenter of the PIN card.
     */
    public interface Presenter extends ScreenLockContracts.ScreenLockSubView {
        /**
         * The user entered this PIN.
         */
        void onSubmit(String pin);

        /**
         * The user left the card without entering a PIN.
         */
        void onCancelRequested();
    }

    /**
     * The stored app PIN, the lockout after wrong entries, and the profile PIN on the server.
     */
    public interface Interactor extends ScreenLockContracts.ScreenLockTimeoutInteractor<Presenter> {
        /**
         * Whether the entry has the form of a PIN.
         */
        boolean isValid(String pin);

        /**
         * Whether the entry is the stored app PIN.
         */
        boolean verifyPin(String pin);

        /**
         * Switches the app lock on with this PIN.
         */
        void savePin(String pin);

        /**
         * Switches the app lock off.
         */
        void removePin();

        /**
         * Counts a wrong app PIN and returns the wrong entries since the last right one.
         */
        int registerFailure();

        /**
         * Until when (System.currentTimeMillis) PIN entry is blocked; 0 when it is not.
         */
        long getTimeoutMillis();

        /**
         * Checks the profile PIN with the server.
         */
        Completable validateProfilePin(String profileId, String pin);

        /**
         * Sets the profile PIN on the server.
         */
        Completable setProfilePin(String profileId, String pin);

        /**
         * Deletes the profile PIN on the server.
         */
        Completable deleteProfilePin(String profileId);

        /**
         * Records whether the profile has a profile PIN now.
         */
        void setProfilePinSet(boolean pinSet);
    }

    /**
     * The PIN card routes nowhere itself; its host moves the flow on.
     */
    public interface Router extends ScreenLockContracts.ScreenLockRouter {
    }
}
