/*
 * Rx consumer that casts each item to a raw List and passes it with the captured presenter to
 * TopUpPresenterImpl.access$6600; element types are not checked here.
 */
package app.resources;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ResultListConsumer implements Consumer {
    private final TopUpPresenterImpl presenter;

    public ResultListConsumer(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6600(this.presenter, (List) obj);
    }
}
