/*
 * Error callback that ignores the Throwable and passes the PaymentFlowPresenter it was built with
 * to a static method of that class.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PresenterErrorConsumer3 implements Consumer {
	private final PaymentFlowPresenter presenter;

	public PresenterErrorConsumer3(PaymentFlowPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object obj) {
		PaymentFlowPresenter.access$5400(this.presenter);
	}
}
