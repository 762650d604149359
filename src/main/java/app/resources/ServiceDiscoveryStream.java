package app.resources;

import android.content.Context;

import com.meldalio.oneapp.auth.error.AddServiceException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Composer of a service discovery: a refusal to add the services ({@link AddServiceException}),
 * which the screen has already shown, ends the discovery without an answer; other failures pass
 * on to the error handling composed after it.
 *
 * @param <T> type of the answer
 */
public class ServiceDiscoveryStream<T> implements ConsentStream<T> {
    private final Context context;

    public ServiceDiscoveryStream(Context context) {
        this.context = context;
    }

    static boolean isRefusal(Throwable error) {
        return error instanceof AddServiceException;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.onErrorResumeNext((Throwable error) -> isRefusal(error) ? Observable.<T>never() : Observable.<T>error(error));
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.onErrorResumeNext((Throwable error) -> isRefusal(error) ? Single.<T>never() : Single.<T>error(error));
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.onErrorResumeNext((Throwable error) -> isRefusal(error) ? Maybe.<T>never() : Maybe.<T>error(error));
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.onErrorResumeNext(error -> isRefusal(error) ? Completable.never() : Completable.error(error));
    }
}
