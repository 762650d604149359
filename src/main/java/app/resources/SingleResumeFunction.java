package app.resources;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Resume step of the Flowable branch. It re-emits the failure as an error holding the mapped
 * exception.
 */
final class SingleResumeFunction implements Function {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public SingleResumeFunction(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        return Flowable.error(this.errorHandling.mapException((Throwable) obj));
    }
}
