/*
 * Wraps a call-list presenter in a Runnable whose run method calls requestBillingCycles on that
 * presenter, so code that accepts only runnables can start a billing-cycle load.
 */
package app.resources;

final class BillingCycleRunnable implements Runnable {
    private final CallListPresenterImpl presenter;

    public BillingCycleRunnable(CallListPresenterImpl callListPresenterImpl) {
        this.presenter = callListPresenterImpl;
    }

    @Override
    public final void run() {
        this.presenter.requestBillingCycles();
    }
}
