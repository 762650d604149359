/*
 * Resume step of the Maybe branch of adapt: it swaps the incoming error for a Maybe error holding
 * mapException's result, so an HttpException becomes a typed API exception.
 */
package app.resources;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

final class MaybeResumeFunction implements Function {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public MaybeResumeFunction(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        return Maybe.error(this.errorHandling.mapException((Throwable) obj));
    }
}
