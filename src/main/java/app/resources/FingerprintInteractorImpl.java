package app.resources;

import android.os.Build;

import androidx.core.os.CancellationSignal;

import app.resources.ScreenLockFingerprintContracts.FingerprintInteractor;
import app.resources.ScreenLockFingerprintContracts.FingerprintPresenter;

/**
 * Interactor that runs fingerprint authentication for the fingerprint card.
 */
public final class FingerprintInteractorImpl extends BaseTimeoutPresenter<FingerprintPresenter> implements FingerprintInteractor
{
    protected FingerprintState fingerprintState;

    public FingerprintInteractorImpl(PinPreferences timeoutManager, FingerprintState fingerprintState)
    {
        super(timeoutManager);
        this.fingerprintState = fingerprintState;
    }

    /**
     * Passes the PIN availability to the presenter after initialization.
     */
    @Override
    public final void init()
    {
        super.init();
        // PIN availability is read from PinPreferences once, at init; later changes are not pushed
        // to the presenter.
        mPresenter.enablePin(timeoutManager.isPinEnabled());
    }

    /**
     * Stops fingerprint authentication, if running.
     */
    @Override
    public final void stopAuthentication()
    {
        // Set before cancelling, so errors reported after the stop are dropped in onError.
        fingerprintState.stopped = true;
        // Below API 23 the signal is left in place and only the stopped flag changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            CancellationSignal cancellationSignal = fingerprintState.cancellationSignal;
            if (cancellationSignal != null)
            {
                cancellationSignal.cancel();
                // Cleared so a second stop does not cancel the same signal again.
                fingerprintState.cancellationSignal = null;
            }
        }
    }

    /**
     * Instantiates a new fingerprint event listener and initiates recognition.
     */
    @Override
    public final void startAuthentication()
    {
        // Each attempt gets a fresh signal. A previous signal, if any, is replaced here without
        // being cancelled.
        fingerprintState.cancellationSignal = new CancellationSignal();
        // Reset so errors from this new attempt are shown again.
        fingerprintState.stopped = false;
        FingerprintAuthCallback authCallback = new FingerprintAuthCallback();
        FingerprintHelper fingerprintHelper = fingerprintState.fingerprintHelper;
        CancellationSignal cancellationSignal = fingerprintState.cancellationSignal;
        FingerprintHelper.impl.authenticate(fingerprintHelper.context, cancellationSignal, authCallback);
    }

    /**
     * A callback class for containing the fingerprint recognition result handling logic.
     */
    final class FingerprintAuthCallback extends FingerprintHelper.AuthenticationCallback
    {
        /**
         * Called when an error was encountered during the processing of a fingerprint operation.
         *
         * @param message Descriptive message.
         */
        @Override
        public final void onError(CharSequence message)
        {
            // ignore errors after authentication was stopped
            if (!fingerprintState.stopped)
            {
                mPresenter.showFingerprintMessage(ScreenLockNavigation.FingerprintStatus.ERROR, message.toString());
            }
        }

        /**
         * Called when a recoverable error has been encountered during fingerprint recognition.
         *
         * @param message Descriptive message.
         */
        @Override
        public final void onHelp(CharSequence message)
        {
            // Help messages are shown even after authentication was stopped, unlike errors.
            mPresenter.showFingerprintMessage(ScreenLockNavigation.FingerprintStatus.HELP, message.toString());
        }

        /**
         * Called when a fingerprint is recognized and authentication is successful.
         */
        @Override
        public final void onSuccess()
        {
            // On success both the timeout and the failure count return to zero, so the next
            // attempt starts clean.
            timeoutManager.setTimeoutMillis(0L);
            timeoutManager.setFailureCount(0);
            mPresenter.showFingerprintStatus(ScreenLockNavigation.FingerprintStatus.SUCCESS);
        }

        /**
         * Called when a fingerprint is valid but not recognized.
         */
        @Override
        public final void onFailure()
        {
            mPresenter.showFingerprintMessage(ScreenLockNavigation.FingerprintStatus.ERROR, "");
        }
    }
}
