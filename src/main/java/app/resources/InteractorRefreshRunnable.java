/*
 * Runnable that calls refresh on its category-addon interactor; the presenter hands it to the
 * load-stream factory as the retry step.
 */
package app.resources;

final class InteractorRefreshRunnable implements Runnable {

    private final CategoryAddonContract.Interactor interactor;

    public InteractorRefreshRunnable(CategoryAddonContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        interactor.refresh();
    }
}
