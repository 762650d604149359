/*
 * Drives the fingerprint card: authentication starts when the card starts and stops when it stops,
 * but only while the card is attached to its host. The interactor reports results back through
 * showFingerprintStatus and showFingerprintMessage. A status shown through showFingerprintStatus
 * is drawn with the hint text, and 300 ms later FingerprintRetryTask calls
 * notifyAuthenticationSuccess, which sends AUTHENTICATION_SUCCESS to the host callback.
 * showPinCard sends REPLACE to the same callback.
 */
package app.resources;

import android.os.Handler;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

import app.resources.ScreenLockFingerprintContracts.FingerprintInteractor;
import app.resources.ScreenLockFingerprintContracts.FingerprintPresenter;
import app.resources.ScreenLockFingerprintContracts.FingerprintView;
import app.resources.ScreenLockFingerprintContracts.ScreenLockFingerprintRouter;
import app.resources.ScreenLockNavigation.FingerprintStatus;
import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Presenter for the fingerprint card; starts and stops authentication with the card's lifecycle.
 */
public final class FingerprintPresenterImpl extends BaseScreenLockPresenter<FingerprintView, ScreenLockFingerprintRouter, FingerprintInteractor> implements FingerprintPresenter
{

    public FingerprintPresenterImpl(FingerprintView fingerprintCardWidget,
            FingerprintInteractor fingerprintInteractor,
            ScreenLockFingerprintRouter screenLockFingerprintRouter,
            LanguageService languageService)
    {
        super(fingerprintCardWidget, fingerprintInteractor, screenLockFingerprintRouter,
                languageService);
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        // The interactor's init reports back through enablePin whether PIN entry is enabled.
        mInteractor.init();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // A card that is not attached to a host does not start the reader. The cast requires the
        // view to be a BaseScreenLockCardWidget.
        if (((BaseScreenLockCardWidget<?>) mView).isAttachedToHost())
        {
            mInteractor.startAuthentication();
            // Sets the view's current state on it again once authentication has started.
            mView.setState(mView.getState());
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        if (((BaseScreenLockCardWidget<?>) mView).isAttachedToHost())
        {
            mInteractor.stopAuthentication();
        }
    }

    @Override
    public final void enablePin(boolean isEnabled)
    {
        mView.setPinEnabled(isEnabled);
    }

    @Override
    public final void onRetry()
    {
        mInteractor.startAuthentication();
    }

    @Override
    public final void stopFingerprintReader()
    {
        mInteractor.stopAuthentication();
    }

    @Override
    public final void showPinCard()
    {
        ((BaseScreenLockCardWidget<?>) mView).mScreenLockView
                .onStateChanged(ScreenLockAction.REPLACE);
    }

    @Override
    public final void showFingerprintStatus(FingerprintStatus status)
    {
        mView.setFingerprintRecognitionStatus(status,
                languageService.getString(ScreenLockResources.Strings.FINGERPRINT_HINT, new Object[0]).toString());
        Handler handler = new Handler();
        // The Handler uses the calling thread's Looper. The success status stays on screen for 300
        // ms before the host is told.
        handler.postDelayed(new FingerprintRetryTask(this), 300L);
    }

    @Override
    public final void showFingerprintMessage(FingerprintStatus status, String message)
    {
        mView.setFingerprintRecognitionStatus(status, message);
    }

    @Override
    public final void onTimeoutExpired()
    {
        detachFromLifecycle();
        onDestroy();
    }

    /**
     * Static entry point for FingerprintRetryTask. It reports success to the host callback held by
     * the card behind mView.
     */
    static void notifyAuthenticationSuccess(FingerprintPresenterImpl presenter)
    {
        ((BaseScreenLockCardWidget<?>) presenter.mView).mScreenLockView
                .onStateChanged(ScreenLockAction.AUTHENTICATION_SUCCESS);
    }
}
