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
import io.reactivex.schedulers.Schedulers;

/**
 * The composer of a list's data: the load runs on the io scheduler and answers on the main thread,
 * a failure opens the app's error screen (DetailsViewFactory's composer) and is logged under the
 * list's adapter id.
 */
public class ServiceDataSource<T> implements ConsentStream<T> {
    private final ConsentStream<T> composer;
    private final String adapterId;

    public ServiceDataSource(Context context, String adapterId) {
        this.composer = DetailsViewFactory.create(context, null, Schedulers.io(), null);
        this.adapterId = adapterId;
    }

    private void log(Throwable error) {
        Logger.error("The data of " + adapterId + " could not be loaded", error);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return composer.apply(upstream.doOnError(this::log));
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return composer.apply(upstream.doOnError(this::log));
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return composer.apply(upstream.doOnError(this::log));
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return composer.apply(upstream.doOnError(this::log));
    }
}
