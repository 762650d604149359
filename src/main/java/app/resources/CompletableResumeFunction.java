package app.resources;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Resume step of the Single branch. It re-emits the failure as an error holding the mapped
 * exception.
 */
final class CompletableResumeFunction implements Function {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public CompletableResumeFunction(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        return Single.error(this.errorHandling.mapException((Throwable) obj));
    }
}
