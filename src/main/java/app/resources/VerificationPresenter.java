package app.resources;

import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * Presenter of the lock screen: it shows the unlock flow while the app is locked and closes once
 * the flow has unlocked the app. Leaving it with back keeps the app locked.
 */
public final class VerificationPresenter extends BasePresenter<ScreenLockVerificationContract.VerificationView,
        ScreenLockVerificationContract.VerificationRouterContract, ScreenLockVerificationContract.VerificationInteractorContract>
        implements ScreenLockVerificationContract.VerificationPresenterContract {

    public VerificationPresenter(ScreenLockVerificationContract.VerificationView view,
                                 ScreenLockVerificationContract.VerificationRouterContract router,
                                 ScreenLockVerificationContract.VerificationInteractorContract interactor) {
        super(view, router, interactor);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.init();
        if (mInteractor.isLocked()) {
            mView.showLock(mRouter.createLockFragment(mView.getAction()));
        } else {
            // Nothing to unlock any more, for example after the lock was switched off.
            mRouter.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyInteractor();
    }

    @Override
    public void onLockResult(ScreenLockAction action) {
        if (action == ScreenLockAction.AUTHENTICATION_SUCCESS || !mInteractor.isLocked()) {
            mRouter.close();
        } else if (action == ScreenLockAction.CANCEL) {
            mRouter.leaveApp();
        }
    }

    @Override
    public void onBack() {
        mRouter.leaveApp();
    }
}
