/*
 * Handles loading-dialog actions: on CANCEL it destroys the interactor, closes the loading dialog
 * and then shows the error dialog through observeLoginTypes; other values do nothing.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class CancelConsumer implements Consumer {
    private final SocialLoginPresenter presenter;

    public CancelConsumer(SocialLoginPresenter socialLoginPresenter) {
        presenter = socialLoginPresenter;
    }

    @Override
    public final void accept(Object obj) {
        if (((CancelAction) obj).equals(CancelAction.CANCEL)) {
            presenter.mInteractor.destroy();
            presenter.mRouter.dismissLoadingDialog();
            presenter.observeLoginTypes();
        }
    }
}
