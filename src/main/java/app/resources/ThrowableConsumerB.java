package app.resources;

import app.resources.ncm;

/**
 * Forwards a Throwable to TopUpPresenterImpl.access$7300.
 */
final class ThrowableConsumerB implements ncm {
    private final TopUpPresenterImpl presenter;

    public ThrowableConsumerB(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$7300(this.presenter, (Throwable) obj);
    }
}
