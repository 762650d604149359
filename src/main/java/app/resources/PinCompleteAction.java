/*
 * Completion callback for the change-PIN request. When the Completable finishes, it calls
 * PinRequestPresenter.onPinChanged, which sends onCancel to the presenter.
 */
package app.resources;

import io.reactivex.functions.Action;

final class PinCompleteAction implements Action {
    private final PinRequestPresenter interactor;

    public PinCompleteAction(PinRequestPresenter interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        PinRequestPresenter.onPinChanged(this.interactor);
    }
}
