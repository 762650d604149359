package app.resources;

/**
 * Screen lock view contracts for fingerprint authentication support.
 */
public final class ScreenLockFingerprintContracts
{
    /**
     * View contract for the fingerprint card.
     */
    public interface FingerprintView extends ScreenLockContracts.ScreenLockSubPresenter<FingerprintPresenter>
    {
        /**
         * Shows the fingerprint recognition status.
         *
         * @param status The recognition status.
         * @param message Descriptive text.
         */
        void setFingerprintRecognitionStatus(ScreenLockNavigation.FingerprintStatus status, String message);

        /**
         * Sets whether PIN entry is enabled.
         *
         * @param enablePin Whether PIN entry is enabled.
         */
        void setPinEnabled(boolean enablePin);
    }

    /**
     * Fingerprint presenter contract, to keep the interaction logic separate from the view.
     */
    public interface FingerprintPresenter extends ScreenLockContracts.ScreenLockSubView
    {
        /**
         * Declared again from ScreenLockSubView for the fingerprint card. FingerprintPresenterImpl
         * detaches from its lifecycle and destroys itself when the timeout expires.
         */
        @Override
        void onTimeoutExpired();

        /**
         * Starts fingerprint authentication again.
         */
        void onRetry();

        void stopFingerprintReader();

        void showPinCard();

        /**
         * Shows the given recognition status.
         *
         * @param status Recognition status.
         */
        void showFingerprintStatus(ScreenLockNavigation.FingerprintStatus status);

        /**
         * Sets whether PIN entry is enabled.
         *
         * @param enablePin Whether PIN entry is enabled.
         */
        void enablePin(boolean enablePin);

        /**
         * Show any descriptive text message related to the recognition result.
         *
         * @param status Recognition result.
         * @param message Descriptive text.
         */
        void showFingerprintMessage(ScreenLockNavigation.FingerprintStatus status, String message);
    }

    /**
     * The interactor controlling the authentication logic.
     */
    public interface FingerprintInteractor extends ScreenLockContracts.ScreenLockTimeoutInteractor<FingerprintPresenter>
    {
        /**
         * Instantiates a new fingerprint event listener and initiates recognition.
         */
        void startAuthentication();

        /**
         * Stops fingerprint authentication, if running.
         */
        void stopAuthentication();
    }

    /**
     * The routing contract for the fingerprint card.
     */
    public interface ScreenLockFingerprintRouter extends ScreenLockContracts.ScreenLockRouter
    {
    }
}
