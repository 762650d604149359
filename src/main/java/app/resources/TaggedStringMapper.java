/*
 * Function that casts each item to String and returns access$7900 for it, the held AuthPresenter
 * and the tag fixed at construction.
 */
package app.resources;

import io.reactivex.functions.Function;

final class TaggedStringMapper implements Function {
    private final AuthPresenter handler;
    private final String tag;

    public TaggedStringMapper(AuthPresenter authPresenter, String str) {
        handler = authPresenter;
        tag = str;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthPresenter.access$7900(handler, tag, (String) obj);
    }
}
