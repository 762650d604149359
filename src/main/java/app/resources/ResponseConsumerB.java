package app.resources;

import app.resources.ncm;

/**
 * Forwards an ApiResponse to TopUpPresenterImpl.access$7500.
 */
final class ResponseConsumerB implements ncm {
    private final TopUpPresenterImpl presenter;

    public ResponseConsumerB(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$7500(this.presenter, (ApiResponse) obj);
    }
}
