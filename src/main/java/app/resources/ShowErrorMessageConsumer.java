/*
 * Error callback that casts the item to Throwable and shows it through the view's
 * showErrorMessage; addPaymentMethod uses it in its doOnError step.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ShowErrorMessageConsumer implements Consumer {
	private final PaymentMethodPresenterImpl presenter;

	public ShowErrorMessageConsumer(PaymentMethodPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object obj) {
		presenter.mPresenter.showErrorMessage((Throwable) obj);
	}
}
