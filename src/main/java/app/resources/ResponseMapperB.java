package app.resources;

import app.resources.nco;

/**
 * Maps an ApiResponse through TopUpPresenterImpl.access$6000.
 */
final class ResponseMapperB implements nco {
    private final TopUpPresenterImpl presenter;

    public ResponseMapperB(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$6000(this.presenter, (ApiResponse) obj);
    }
}
