/*
 * Rx Function whose output is exactly what TopUpPresenterImpl.access$7200 returns for the captured
 * presenter and the Response; other item types fail the cast first.
 */
package app.resources;

import io.reactivex.functions.Function;
import retrofit2.Response;

/**
 * Maps a Response through TopUpPresenterImpl.access$7200.
 */
final class ResponseFlatMapper implements Function {
    private final TopUpPresenterImpl presenter;

    public ResponseFlatMapper(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$7200(this.presenter, (Response) obj);
    }
}
