/*
 * Consumer that casts each item to LoginResult and passes it, with the held presenter and fixed
 * tag, to access$7700.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ResultConsumerWithTag implements Consumer {
    private final AuthPresenter handler;
    private final String tag;

    public ResultConsumerWithTag(AuthPresenter authPresenter, String str) {
        handler = authPresenter;
        tag = str;
    }

    @Override
    public final void accept(Object obj) {
        AuthPresenter.access$7700(handler, tag, (LoginResult) obj);
    }
}
