/*
 * Routes each StreamData from the transfer load to the interactor's presenter by status. LOADING
 * shows loading, SUCCESS passes the data list to showTransfers, ERROR hides loading, and any other
 * status does nothing.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.functions.Consumer;

final class StreamDataConsumer implements Consumer {
    private final BankTransferPaymentInteractor presenter;

    public StreamDataConsumer(BankTransferPaymentInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object data) {
        StreamData aData = (StreamData) data;
        // Switching on a null status throws a NullPointerException before any case is reached.
        switch (aData.getStatus()) {
            case LOADING:
                presenter.mPresenter.showLoading();
                return;
            case SUCCESS:
                this.presenter.mPresenter.showTransfers((List) aData.getData());
                return;
            case ERROR:
                aData.getThrowable();
                this.presenter.mPresenter.hideLoading();
                return;
            default:
                return;
        }
    }
}
