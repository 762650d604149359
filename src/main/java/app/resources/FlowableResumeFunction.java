package app.resources;

/**
 * Resume step of the RxObservable branch. It re-emits the failure as an error holding the mapped
 * exception.
 */
final class FlowableResumeFunction implements RxFunction {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public FlowableResumeFunction(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        return RxObservable.error(this.errorHandling.mapException((Throwable) obj));
    }
}
