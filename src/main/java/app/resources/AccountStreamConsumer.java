package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

/**
 * Hands each item of an account's bill stream to the presenter.
 */
final class AccountStreamConsumer implements Consumer<StreamData> {
    private final AccountUnpaidBillsPresenter presenter;

    AccountStreamConsumer(AccountUnpaidBillsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StreamData data) {
        AccountUnpaidBillsPresenter.onBillsStream(presenter, data);
    }
}
