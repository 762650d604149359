package app.resources;

import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

/**
 * Composer a screen applies around a request stream: it adds the screen's loading and error
 * handling to whichever kind of stream it is composed into.
 *
 * @param <T> type of the items of the stream
 */
public interface ConsentStream<T> extends ObservableTransformer<T, T>, SingleTransformer<T, T>,
        MaybeTransformer<T, T>, CompletableTransformer {
}
