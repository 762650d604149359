/*
 * Returns whatever TopUpPresenterImpl.access$5400 yields for the captured presenter and the
 * emitted Response; the cast from Object throws for any non-Response item.
 */
package app.resources;

import io.reactivex.functions.Function;
import retrofit2.Response;

/**
 * Maps a Response through TopUpPresenterImpl.access$5400.
 */
final class ResponseMapper implements Function {
    private final TopUpPresenterImpl presenter;

    public ResponseMapper(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$5400(this.presenter, (Response) obj);
    }
}
