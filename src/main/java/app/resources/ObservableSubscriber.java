/*
 * ObservableOnSubscribe whose subscribe hands each new subscriber's emitter to
 * PhoneNumberPresenter.access$8000, so that method decides what the Observable emits, completes or
 * errors with.
 */
package app.resources;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class ObservableSubscriber implements ObservableOnSubscribe {
    private final PhoneNumberPresenter presenter;

    public ObservableSubscriber(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        PhoneNumberPresenter.access$8000(this.presenter, emitter);
    }
}
