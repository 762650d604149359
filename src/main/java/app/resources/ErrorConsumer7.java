package app.resources;

import app.resources.ncm;

/**
 * Forwards a Throwable to TopUpPresenterImpl.access$6700.
 */
final class ErrorConsumer7 implements ncm {
    private final TopUpPresenterImpl presenter;

    public ErrorConsumer7(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6700(this.presenter, (Throwable) obj);
    }
}
