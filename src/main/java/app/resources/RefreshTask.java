/*
 * Runnable that observeConsentStream passes to DetailsViewFactory; each run asks the interactor to
 * refresh.
 */
package app.resources;

final class RefreshTask implements Runnable {
    private final ConsentContract.ConsentSaver interactor;

    public RefreshTask(ConsentContract.ConsentSaver interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.refresh();
    }
}
