/*
 * doOnError hook in createPin that hides the view's loading state; the error keeps travelling to
 * LoginErrorConsumer2.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PinResetConsumer implements Consumer {
    
    private final PinEntryPresenter presenter;

    public PinResetConsumer(PinEntryPresenter pinEntryPresenter) {
        presenter = pinEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        presenter.mPresenter.hideLoading();
    }
}
