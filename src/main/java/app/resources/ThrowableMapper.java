/*
 * Function that maps a Throwable through AuthPresenter.handleError and returns its result.
 * Anything handleError throws, checked or not, leaves apply as that same object, so an RxJava
 * operator running this mapper receives it as the error.
 */
package app.resources;

import io.reactivex.functions.Function;

final class ThrowableMapper implements Function {
    private final AuthPresenter handler;

    public ThrowableMapper(AuthPresenter authPresenter) {
        handler = authPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            return handler.handleError((Throwable) obj);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
