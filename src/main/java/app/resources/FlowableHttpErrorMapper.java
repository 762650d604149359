package app.resources;

import retrofit2.HttpException;

final class FlowableHttpErrorMapper implements RxFunction {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public FlowableHttpErrorMapper(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter = this.errorHandling;
        // Items that are not an ApiResponse, and successful responses, pass through unchanged. A
        // failed ApiResponse becomes an error carrying the mapped exception, so the stream fails
        // instead of emitting it.
        if (!(obj instanceof ApiResponse) || ((ApiResponse) obj).raw.isSuccessful()) {
            return RxObservable.just(obj);
        }
        return RxObservable.error(errorHandlingCallAdapter.mapException(new HttpException((ApiResponse) obj)));
    }
}
