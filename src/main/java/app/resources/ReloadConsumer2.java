/*
 * Subscriber for the form's true emissions. It runs showLoading for the privacy analytics first,
 * then saves through onSaveRequested.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ReloadConsumer2 implements Consumer {
    private final BaseConsentPresenter2 presenter;

    public ReloadConsumer2(BaseConsentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.showLoading();
        this.presenter.onSaveRequested();
    }
}
