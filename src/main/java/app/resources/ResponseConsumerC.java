package app.resources;

import app.resources.ncm;

/**
 * Forwards an ApiResponse to TopUpPresenterImpl.access$7800.
 */
final class ResponseConsumerC implements ncm {
    private final TopUpPresenterImpl presenter;

    public ResponseConsumerC(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$7800(this.presenter, (ApiResponse) obj);
    }
}
