/*
 * Runnable that calls PhoneNumberPresenter.access$7000 on the captured presenter each time it
 * runs, with no arguments.
 */
package app.resources;

final class RefreshRunnable3 implements Runnable {
    private final PhoneNumberPresenter presenter;

    public RefreshRunnable3(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void run() {
        PhoneNumberPresenter.access$7000(this.presenter);
    }
}
