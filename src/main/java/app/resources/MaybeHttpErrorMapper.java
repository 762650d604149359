package app.resources;

import retrofit2.HttpException;

final class MaybeHttpErrorMapper implements RxFunction {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public MaybeHttpErrorMapper(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter = this.errorHandling;
        // Items that are not an ApiResponse, and successful responses, pass through unchanged. A
        // failed ApiResponse becomes a Maybe error carrying the mapped exception.
        if (!(obj instanceof ApiResponse) || ((ApiResponse) obj).raw.isSuccessful()) {
            return RxMaybe.just(obj);
        }
        return RxMaybe.error(errorHandlingCallAdapter.mapException(new HttpException((ApiResponse) obj)));
    }
}
