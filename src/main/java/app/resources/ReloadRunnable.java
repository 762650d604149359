/*
 * Runnable that calls PhoneNumberPresenter.access$7100 on the captured presenter each time it
 * runs, passing no arguments.
 */
package app.resources;

final class ReloadRunnable implements Runnable {
    private final PhoneNumberPresenter presenter;

    public ReloadRunnable(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void run() {
        PhoneNumberPresenter.access$7100(this.presenter);
    }
}
