/*
 * Resume step of the Completable branch of adapt: each error becomes a Completable error holding
 * mapException's result, so an HttpException turns into a typed API exception.
 */
package app.resources;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class ObservableErrorMapper implements Function {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public ObservableErrorMapper(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        return Completable.error(this.errorHandling.mapException((Throwable) obj));
    }
}
