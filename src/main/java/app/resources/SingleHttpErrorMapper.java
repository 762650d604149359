package app.resources;

import retrofit2.HttpException;

final class SingleHttpErrorMapper implements RxFunction {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public SingleHttpErrorMapper(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter = this.errorHandling;
        // Items that are not an ApiResponse, and successful responses, pass through unchanged. A
        // failed ApiResponse becomes a Flowable error carrying the mapped exception, ending the
        // stream.
        if (!(obj instanceof ApiResponse) || ((ApiResponse) obj).raw.isSuccessful()) {
            return RxFlowable.just(obj);
        }
        return RxFlowable.error(errorHandlingCallAdapter.mapException(new HttpException((ApiResponse) obj)));
    }
}
