/*
 * Error callback that passes the Throwable to the view's showErrorMessage; the presenter
 * subscribes it for add-payment-method and 3-D Secure lookup failures.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ShowRequestErrorConsumer implements Consumer {
	private final PaymentMethodPresenterImpl presenter;

	public ShowRequestErrorConsumer(PaymentMethodPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object obj) {
		presenter.mPresenter.showErrorMessage((Throwable) obj);
	}
}
