package app.resources;

import app.resources.nco;

/**
 * Maps an ApiResponse through TopUpPresenterImpl.access$7200.
 */
final class ResponseFlatMapper implements nco {
    private final TopUpPresenterImpl presenter;

    public ResponseFlatMapper(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$7200(this.presenter, (ApiResponse) obj);
    }
}
