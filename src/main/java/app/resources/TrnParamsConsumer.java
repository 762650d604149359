package app.resources;

import com.meldalio.oneapp.payment.api.response.TrnDirectParamsInfo;

import io.reactivex.functions.Consumer;

/**
 * Rx consumer that casts each emitted item to TrnDirectParamsInfo and forwards it with the
 * captured presenter to TopUpPresenterImpl.access$6400; other item types fail the cast.
 */
final class TrnParamsConsumer implements Consumer {
    private final TopUpPresenterImpl presenter;

    public TrnParamsConsumer(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6400(this.presenter, (TrnDirectParamsInfo) obj);
    }
}
