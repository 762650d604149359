/*
 * Runnable that, each time it runs, calls PhoneNumberPresenter.access$8900 on the presenter
 * captured at construction; it holds no other state.
 */
package app.resources;

final class CleanupRunnable implements Runnable {
    private final PhoneNumberPresenter presenter;

    public CleanupRunnable(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void run() {
        PhoneNumberPresenter.access$8900(this.presenter);
    }
}
