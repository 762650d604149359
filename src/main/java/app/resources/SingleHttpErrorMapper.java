package app.resources;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import retrofit2.HttpException;
import retrofit2.Response;

final class SingleHttpErrorMapper implements Function {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public SingleHttpErrorMapper(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter = this.errorHandling;
        // Items that are not a Response, and successful responses, pass through unchanged. A
        // failed Response becomes a Flowable error carrying the mapped exception, ending the
        // stream.
        if (!(obj instanceof Response) || ((Response) obj).raw().isSuccessful()) {
            return Flowable.just(obj);
        }
        return Flowable.error(errorHandlingCallAdapter.mapException(new HttpException((Response) obj)));
    }
}
