/*
 * Logs each unread chat count at debug level and passes it to the view's setTitleResource; in
 * TariffChangePresenter it sees only counts that passed UnreadCountFilter.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class UnreadCountConsumer2 implements Consumer {
    private final TariffChangePresenter presenter;

    public UnreadCountConsumer2(TariffChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        Integer num = (Integer) obj;
        Logger.debug("OAChat : - Unread count - " + num, new Object[0]);
        presenter.mView.setTitleResource(num.intValue());
    }
}
