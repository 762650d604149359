package app.resources;

/**
 * Resume step of the RxFlowable branch. It re-emits the failure as an error holding the mapped
 * exception.
 */
final class SingleResumeFunction implements RxFunction {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public SingleResumeFunction(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        return RxFlowable.error(this.errorHandling.mapException((Throwable) obj));
    }
}
