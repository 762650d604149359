package app.resources;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import retrofit2.HttpException;
import retrofit2.Response;

final class MaybeHttpErrorMapper implements Function {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandling;

    public MaybeHttpErrorMapper(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public final Object apply(Object obj) {
        ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter errorHandlingCallAdapter = this.errorHandling;
        // Items that are not a Response, and successful responses, pass through unchanged. A
        // failed Response becomes a Maybe error carrying the mapped exception.
        if (!(obj instanceof Response) || ((Response) obj).raw().isSuccessful()) {
            return Maybe.just(obj);
        }
        return Maybe.error(errorHandlingCallAdapter.mapException(new HttpException((Response) obj)));
    }
}
