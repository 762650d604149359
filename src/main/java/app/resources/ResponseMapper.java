package app.resources;

import app.resources.nco;

/**
 * Maps an ApiResponse through TopUpPresenterImpl.access$5400.
 */
final class ResponseMapper implements nco {
    private final TopUpPresenterImpl presenter;

    public ResponseMapper(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$5400(this.presenter, (ApiResponse) obj);
    }
}
