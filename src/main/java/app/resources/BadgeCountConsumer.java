/*
 * Receives unread chat counts for TariffChangePresenter and passes each one unchanged, as an int,
 * to the view's setProgressVisibility.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class BadgeCountConsumer implements Consumer {
    private final TariffChangePresenter presenter;

    public BadgeCountConsumer(TariffChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        this.presenter.mView.setProgressVisibility(((Integer) obj).intValue());
    }
}
