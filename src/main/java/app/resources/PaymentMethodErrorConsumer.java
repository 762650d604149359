package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Error callback of setDefaultPaymentMethod; it logs the Throwable first, then notifies the view.
 */
final class PaymentMethodErrorConsumer implements Consumer {
	private final PaymentMethodPresenterImpl presenter;

	public PaymentMethodErrorConsumer(PaymentMethodPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object obj) {
		Logger3.logError((Throwable) obj);
		presenter.mPresenter.onPaymentMethodError();
	}
}
