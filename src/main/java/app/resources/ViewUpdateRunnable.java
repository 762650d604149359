/*
 * Runnable that calls PhoneNumberPresenter.access$6900 on the presenter captured at construction
 * each time it runs, with no arguments.
 */
package app.resources;

final class ViewUpdateRunnable implements Runnable {
    private final PhoneNumberPresenter presenter;

    public ViewUpdateRunnable(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void run() {
        PhoneNumberPresenter.access$6900(this.presenter);
    }
}
