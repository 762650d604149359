/*
 * Completion callback that only hides the loading indicator on the presenter's view; it ends a
 * successful delete.
 */
package app.resources;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {
	private final PaymentMethodPresenterImpl presenter;

	public HideLoadingAction(PaymentMethodPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void run() {
		presenter.mPresenter.hideLoading();
	}
}
