/*
 * Hands every reactive stream type back unchanged, so a view that asks for a stream composer can
 * be given one that adds no scheduling, no consent check and no other step to the chain.
 */
package app.resources;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * A stream composer of a view that passes the stream on as it is.
 */
public final class PassThroughStream<T> implements ConsentStream<T> {
    /**
     * All four overloads return the same object they receive; a subscriber gets the upstream's own
     * items, errors and completion.
     */
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream;
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream;
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream;
    }
}
