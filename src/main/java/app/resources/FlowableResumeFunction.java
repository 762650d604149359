package app.resources;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Resume step of the Observable branch. It re-emits the failure as an error holding the mapped
 * exception.
 */
final class FlowableResumeFunction implements Function {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public FlowableResumeFunction(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        return Observable.error(this.errorHandling.mapException((Throwable) obj));
    }
}
