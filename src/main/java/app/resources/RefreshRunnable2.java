/*
 * Adapts a notification details presenter's refresh to a Runnable, so each run triggers exactly
 * one presenter.refresh() call.
 */
package app.resources;

final class RefreshRunnable2 implements Runnable {

    /**
     * The related interactor to refresh its data.
     */
    private final NotificationDetailsContracts.NotificationDetailsPresenter presenter;

    @Override
    public void run() {
        presenter.refresh();
    }

    public RefreshRunnable2(NotificationDetailsContracts.NotificationDetailsPresenter presenter) {
        this.presenter = presenter;
    }
}
