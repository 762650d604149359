/*
 * Forwards each error from an Rx stream to BillSeparatorPresenter's static onError together with
 * the held presenter; non-Throwable values fail the cast.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorConsumer8 implements Consumer {
    private final BillSeparatorPresenter owner;

    public ErrorConsumer8(BillSeparatorPresenter billSeparatorPresenter) {
        this.owner = billSeparatorPresenter;
    }

    @Override
    public final void accept(Object obj) {
        BillSeparatorPresenter.onError(this.owner, (Throwable) obj);
    }
}
