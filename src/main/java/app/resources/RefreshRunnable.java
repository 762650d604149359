package app.resources;

/**
 * Delays mInteractor.refresh() until run. Each run calls it again.
 */
final class RefreshRunnable implements Runnable {
    private final ServiceListHostContract.Interactor mInteractor;

    public RefreshRunnable(final ServiceListHostContract.Interactor interactor) {
        mInteractor = interactor;
    }

    @Override
    public void run() {
        mInteractor.refresh();
    }
}
