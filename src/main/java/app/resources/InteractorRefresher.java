/*
 * Each run calls refresh on the shared service interactor captured at construction, so a refresh
 * can be handed around as a callback.
 */
package app.resources;

final class InteractorRefresher implements Runnable {
    private final SharedServiceContract.Interactor interactor;

    public InteractorRefresher(SharedServiceContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.refresh();
    }
}
