/*
 * Ignores its input and returns a Completable that completes immediately, so a chained step
 * signals completion without side effects.
 */
package app.resources;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

public final class DeleteCompletableSupplier implements Function<Object, CompletableSource> {

    /**
     * Stateless shared instance.
     */
    public static final DeleteCompletableSupplier INSTANCE = new DeleteCompletableSupplier();

    @Override
    public CompletableSource apply(Object o) {
        return Completable.complete();
    }
}
