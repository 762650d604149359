package app.resources;

/**
 * Delays mInteractor.refresh() until run. Each run calls it again. Also the retry action given to
 * the profile error handler, which reloads the profile by calling refresh.
 */
final class RefreshRunnable implements Runnable {
    private final ServiceListHostContract.Interactor mInteractor;
    private final ProfileContract.ProfileInteractor interactor;

    public RefreshRunnable(final ServiceListHostContract.Interactor interactor) {
        mInteractor = interactor;
        this.interactor = null;
    }

    public RefreshRunnable(ProfileContract.ProfileInteractor interactor) {
        mInteractor = null;
        this.interactor = interactor;
    }

    @Override
    public void run() {
        if (interactor != null) {
            this.interactor.refresh();
            return;
        }
        mInteractor.refresh();
    }
}
