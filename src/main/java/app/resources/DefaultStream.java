package app.resources;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * The plain composer of a request: items and failures pass through unchanged, and the given
 * action runs once the request has succeeded.
 *
 * @param <T> type of the items of the request
 */
public class DefaultStream<T> implements ConsentStream<T> {
    private final Context context;
    private final Runnable onSuccess;

    /**
     * @param onSuccess run after the request succeeded; null for nothing
     */
    public DefaultStream(Context context, Runnable onSuccess) {
        this.context = context;
        this.onSuccess = onSuccess;
    }

    private void succeeded() {
        if (onSuccess != null) {
            onSuccess.run();
        }
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnComplete(this::succeeded);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnSuccess(item -> succeeded());
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.doOnSuccess(item -> succeeded());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.doOnComplete(this::succeeded);
    }
}
