package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.api.exception.RetrofitException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Checks the answer to an entered PIN: the server's refusal of the PIN (HTTP 400, 401, 403 or
 * 422) becomes the answer false, so the screen asks for the PIN again; every other failure
 * passes on to the error handling composed after it.
 *
 * @param <T> Boolean: whether the PIN was accepted
 */
public class ConsentStreamImpl<T> implements ConsentStream<T> {
    private final Context context;

    public ConsentStreamImpl(Context context) {
        this.context = context;
    }

    static boolean isRefusedPin(Throwable error) {
        if (!(error instanceof RetrofitException) || ((RetrofitException) error).response == null) {
            return false;
        }
        int status = ((RetrofitException) error).response.statusCode;
        return status == 400 || status == 401 || status == 403 || status == 422;
    }

    @SuppressWarnings("unchecked")
    private T refused() {
        return (T) Boolean.FALSE;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.onErrorResumeNext((Throwable error) ->
                isRefusedPin(error) ? Observable.just(refused()) : Observable.<T>error(error));
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.onErrorResumeNext((Throwable error) ->
                isRefusedPin(error) ? Single.just(refused()) : Single.<T>error(error));
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.onErrorResumeNext((Throwable error) ->
                isRefusedPin(error) ? Maybe.just(refused()) : Maybe.<T>error(error));
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.onErrorResumeNext(error -> isRefusedPin(error) ? Completable.complete() : Completable.error(error));
    }
}
