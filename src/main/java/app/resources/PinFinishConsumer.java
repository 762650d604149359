/*
 * Error handler for resetPin: it ignores the throwable and tells the view to show its generic
 * error.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PinFinishConsumer implements Consumer {

    private final PinEntryPresenter presenter;

    public PinFinishConsumer(PinEntryPresenter pinEntryPresenter) {
        presenter = pinEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        presenter.mPresenter.showError();
    }
}
