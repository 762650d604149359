package app.resources;

/**
 * Resume step of the RxSingle branch. It re-emits the failure as an error holding the mapped
 * exception.
 */
final class CompletableResumeFunction implements RxFunction {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public CompletableResumeFunction(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        return RxSingle.error(this.errorHandling.mapException((Throwable) obj));
    }
}
