package app.resources;

/**
 * Retry action given to the profile error handler. It reloads by calling refresh.
 */
final class RefreshRunnable implements Runnable {
    private final ProfileContract.ProfileInteractor interactor;

    public RefreshRunnable(ProfileContract.ProfileInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.refresh();
    }
}
