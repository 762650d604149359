package app.resources;

import app.resources.ncm;

/**
 * Forwards an ApiResponse to TopUpPresenterImpl.access$5800.
 */
final class ResponseConsumerD implements ncm {
    private final TopUpPresenterImpl presenter;

    public ResponseConsumerD(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$5800(this.presenter, (ApiResponse) obj);
    }
}
