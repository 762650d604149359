/*
 * Completion callback for the set-default request; it tells the presenter's view that the default
 * payment method was set.
 */
package app.resources;

import io.reactivex.functions.Action;

final class DefaultSetAction implements Action {
	private final PaymentMethodPresenterImpl presenter;

	public DefaultSetAction(PaymentMethodPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void run() {
		presenter.mPresenter.onDefaultPaymentMethodSet();
	}
}
