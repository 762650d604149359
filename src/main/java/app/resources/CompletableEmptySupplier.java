/*
 * Turns any value, null included, into a Completable that completes at once and discards the
 * value.
 */
package app.resources;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

public final class CompletableEmptySupplier implements Function<Object, CompletableSource> {

    /**
     * Stateless, so one shared instance is enough.
     */
    public static final CompletableEmptySupplier INSTANCE = new CompletableEmptySupplier();

    @Override
    public CompletableSource apply(Object o) {
        return Completable.complete();
    }
}
