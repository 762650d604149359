/*
 * Casts each emitted item to Throwable and hands it, together with the captured presenter, to
 * TopUpPresenterImpl.access$7300; other items fail the cast.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ThrowableConsumerB implements Consumer {
    private final TopUpPresenterImpl presenter;

    public ThrowableConsumerB(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$7300(this.presenter, (Throwable) obj);
    }
}
