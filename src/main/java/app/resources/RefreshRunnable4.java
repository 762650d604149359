/*
 * Runnable that calls refresh on the activate-addon presenter contract it holds, each time it
 * runs, and does nothing else.
 */
package app.resources;

final class RefreshRunnable4 implements Runnable {

    private final ActivateAddonContract.ActivateAddonPresenterContract interactor;

    public RefreshRunnable4(ActivateAddonContract.ActivateAddonPresenterContract interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        interactor.refresh();
    }
}
