package app.resources;

import io.reactivex.functions.Function;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Map step of the Single branch of ErrorHandlingCallAdapterFactory: a failed Response becomes an
 * error carrying the mapped exception; everything else passes unchanged.
 */
final class SingleBodyMapper implements Function<Object, Object> {
    private final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter<?> errorHandling;

    public SingleBodyMapper(ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter<?> errorHandlingCallAdapter) {
        this.errorHandling = errorHandlingCallAdapter;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        if (!(obj instanceof Response) || ((Response<?>) obj).isSuccessful()) {
            return obj;
        }
        Throwable mapped = errorHandling.mapException(new HttpException((Response<?>) obj));
        if (mapped instanceof Exception) {
            throw (Exception) mapped;
        }
        throw (Error) mapped;
    }
}
