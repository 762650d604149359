package app.resources;

/**
 * Interactor of the lock screen: the lock state comes from the app's ScreenLockService.
 */
public final class VerificationInteractor extends BaseInteractor<ScreenLockVerificationContract.VerificationPresenterContract>
        implements ScreenLockVerificationContract.VerificationInteractorContract {

    @Override
    public boolean isLocked() {
        return getScreenLockService().isActive();
    }
}
