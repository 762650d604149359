package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Success consumer of addPaymentMethod; the emitted value is ignored.
 */
final class PaymentMethodDeletedAction implements Consumer {
	private final PaymentMethodPresenterImpl presenter;

	public PaymentMethodDeletedAction(PaymentMethodPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object obj) {
		presenter.mPresenter.onPaymentMethodDeleted();
	}
}
