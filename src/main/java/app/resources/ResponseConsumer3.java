/*
 * Success callback for TopupHistoryInteractor.loadPage: each TopupHistoryResponse goes straight to
 * onHistoryLoaded on the interactor's presenter, which is read from mPresenter at delivery time.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.TopupHistoryResponse;

import io.reactivex.functions.Consumer;

final class ResponseConsumer3 implements Consumer {
    private final TopupHistoryInteractor owner;

    public ResponseConsumer3(TopupHistoryInteractor topupHistoryInteractor) {
        this.owner = topupHistoryInteractor;
    }

    @Override
    public final void accept(Object obj) {
        this.owner.mPresenter.onHistoryLoaded((TopupHistoryResponse) obj);
    }
}
