/*
 * Rx callback that turns each billing-account StreamData emission into a view call on
 * UnpaidBillsPresenter's view: loading, account info on success, or an error state. On error, a
 * RetrofitException whose response status is 504 gets the timeout screen, and every other failure,
 * including non-HTTP ones, gets the generic one.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class BillingStreamConsumer implements Consumer
{
    private final UnpaidBillsPresenter presenter;
    
    public BillingStreamConsumer(final UnpaidBillsPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void accept(final Object o) {
        final StreamData obj = (StreamData)o;
        switch (obj.getStatus()) {
            case LOADING: {
                this.presenter.mPresenter.showLoading();
                return;
            }
            case SUCCESS: {
                // SUCCESS data is cast to BillingAccountInfo; any other type throws
                // ClassCastException.
                this.presenter.mPresenter.showAccountInfo((BillingAccountInfo)obj.getData());
                return;
            }
            case ERROR: {
                // A null throwable fails the instanceof test and falls through to the generic
                // error.
                final Throwable throwable = obj.getThrowable();
                // HTTP 504 (gateway timeout) has its own error state
                if (throwable instanceof RetrofitException && ((RetrofitException)throwable).response.statusCode == 504) {
                    this.presenter.mPresenter.showTimeoutError();
                    return;
                }
                this.presenter.mPresenter.showGenericError();
                break;
            }
            default: {
                break;
            }
        }
    }
}
