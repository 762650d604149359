/*
 * Error callback that casts the emitted item to Throwable and hands it to the presenter's view as
 * a request error from deleting.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class DeletePaymentMethodErrorConsumer implements Consumer {
	private final PaymentMethodPresenterImpl presenter;

	public DeletePaymentMethodErrorConsumer(PaymentMethodPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object obj) {
		presenter.mPresenter.showRequestError((Throwable) obj);
	}
}
