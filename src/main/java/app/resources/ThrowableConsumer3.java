/*
 * Rx error consumer that casts each item to Throwable and forwards it with the captured presenter
 * to TopUpPresenterImpl.access$5500.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ThrowableConsumer3 implements Consumer {
    private final TopUpPresenterImpl presenter;

    public ThrowableConsumer3(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$5500(this.presenter, (Throwable) obj);
    }
}
