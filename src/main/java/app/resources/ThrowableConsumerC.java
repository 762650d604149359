package app.resources;

import app.resources.ncm;

/**
 * Forwards a Throwable to TopUpPresenterImpl.access$6300.
 */
final class ThrowableConsumerC implements ncm {
    private final TopUpPresenterImpl presenter;

    public ThrowableConsumerC(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6300(this.presenter, (Throwable) obj);
    }
}
