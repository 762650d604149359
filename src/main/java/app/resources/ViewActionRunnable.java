/*
 * Runnable that calls onTopUpComplete on the TopUpPresenter captured at construction, once per
 * run.
 */
package app.resources;

final class ViewActionRunnable implements Runnable {
    private final TopUpContracts.TopUpPresenter view;

    public ViewActionRunnable(TopUpContracts.TopUpPresenter topUpPresenter) {
        this.view = topUpPresenter;
    }

    @Override
    public final void run() {
        this.view.onTopUpComplete();
    }
}
