/*
 * Error handler for loginWithPin. For any throwable, it tells the view held in the presenter's
 * mPresenter field to show its login error.
 */
package app.resources;

import app.resources.PinEntryContract.PinView;

import io.reactivex.functions.Consumer;

final class DiscoverErrorConsumer implements Consumer {

    private final PinEntryPresenter presenter;

    public DiscoverErrorConsumer(PinEntryPresenter pinEntryPresenter) {
        presenter = pinEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        PinView pinView = presenter.mPresenter;
        if (th.getMessage() != null) {
            th.getMessage();
        }
        pinView.showLoginError();
    }
}
