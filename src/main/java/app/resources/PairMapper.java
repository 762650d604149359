/*
 * Function that casts each item to Pair and returns access$6900 for it, the held AuthPresenter and
 * the tag fixed at construction.
 */
package app.resources;

import com.meldalio.oneapp.core.utils.Pair;

import io.reactivex.functions.Function;

final class PairMapper implements Function {
    private final AuthPresenter handler;
    private final String tag;

    public PairMapper(AuthPresenter authPresenter, String str) {
        handler = authPresenter;
        tag = str;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthPresenter.access$6900(handler, tag, (Pair) obj);
    }
}
