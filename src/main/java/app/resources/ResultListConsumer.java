package app.resources;

import java.util.List;

import app.resources.ncm;

/**
 * Consumer that forwards a list result to TopUpPresenterImpl.access$6600.
 */
final class ResultListConsumer implements ncm {
    private final TopUpPresenterImpl presenter;

    public ResultListConsumer(TopUpPresenterImpl topUpPresenterImpl) {
        this.presenter = topUpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6600(this.presenter, (List) obj);
    }
}
