/*
 * Rx consumer that casts each item to Throwable and forwards it, with the captured
 * TopUpPresenterImpl, to TopUpPresenterImpl.access$7700; other items fail the cast.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorReporter implements Consumer {
    private final TopUpPresenterImpl presenter;

    public ErrorReporter(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$7700(this.presenter, (Throwable) obj);
    }
}
