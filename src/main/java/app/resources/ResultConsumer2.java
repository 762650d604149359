/*
 * Forwards each emitted value, uncast, to the result presenter's static result handler.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ResultConsumer2 implements Consumer {
    private final ResultPresenter presenter;

    public ResultConsumer2(ResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        ResultPresenter.handleResult(presenter, value);
    }
}
