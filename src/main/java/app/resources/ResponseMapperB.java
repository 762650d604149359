/*
 * Rx Function that needs a presenter instance, unlike ListMapper; it returns
 * TopUpPresenterImpl.access$6000's result for each Response, and other item types fail the cast.
 */
package app.resources;

import io.reactivex.functions.Function;
import retrofit2.Response;

/**
 * Maps a Response through TopUpPresenterImpl.access$6000.
 */
final class ResponseMapperB implements Function {
    private final TopUpPresenterImpl presenter;

    public ResponseMapperB(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$6000(this.presenter, (Response) obj);
    }
}
