package app.resources;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.HttpException;
import retrofit2.Response;

final class FlowableHttpErrorMapper implements Function {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public FlowableHttpErrorMapper(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter = this.errorHandling;
        // Items that are not a Response, and successful responses, pass through unchanged. A
        // failed Response becomes an error carrying the mapped exception, so the stream fails
        // instead of emitting it.
        if (!(obj instanceof Response) || ((Response) obj).raw().isSuccessful()) {
            return Observable.just(obj);
        }
        return Observable.error(errorHandlingCallAdapter.mapException(new HttpException((Response) obj)));
    }
}
