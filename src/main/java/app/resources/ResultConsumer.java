/*
 * Consumer that casts each item to LoginResult and passes it, with the presenter and fixed tag, to
 * access$7100.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ResultConsumer implements Consumer {
    private final AuthPresenter handler;
    private final String tag;

    public ResultConsumer(AuthPresenter authPresenter, String str) {
        handler = authPresenter;
        tag = str;
    }

    @Override
    public final void accept(Object obj) {
        AuthPresenter.access$7100(handler, tag, (LoginResult) obj);
    }
}
