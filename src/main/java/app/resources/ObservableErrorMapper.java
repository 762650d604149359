package app.resources;

/**
 * Error mapper of the Completable branch. It replaces the failure with an error holding the mapped
 * exception.
 */
final class ObservableErrorMapper implements RxFunction {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public ObservableErrorMapper(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        return RxCompletable.error(this.errorHandling.mapException((Throwable) obj));
    }
}
