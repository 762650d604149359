/*
 * Function that casts each item to String and returns access$7300 for it, the held AuthPresenter
 * and the fixed tag.
 */
package app.resources;

import io.reactivex.functions.Function;

final class StringMapper implements Function {
    private final AuthPresenter handler;
    private final String tag;

    public StringMapper(AuthPresenter authPresenter, String str) {
        handler = authPresenter;
        tag = str;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthPresenter.access$7300(handler, tag, (String) obj);
    }
}
