/*
 * Rx consumer that ignores the emitted value and calls PhoneNumberPresenter.access$6800 on the
 * captured presenter for every emission.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ViewRefreshConsumer implements Consumer {
    private final PhoneNumberPresenter presenter;

    public ViewRefreshConsumer(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void accept(Object obj) {
        PhoneNumberPresenter.access$6800(this.presenter);
    }
}
