package app.resources;

import app.resources.nbm;
import app.resources.nbp;

/**
 * Hands each new subscription's emitter to PhoneNumberPresenter.access$8000.
 */
final class ObservableSubscriber implements nbp {
    private final PhoneNumberPresenter presenter;

    public ObservableSubscriber(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void subscribe(nbm emitter) {
        PhoneNumberPresenter.access$8000(this.presenter, emitter);
    }
}
