package app.resources;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

/**
 * What a presenter wraps around a request's result before it is consumed: its loading and error
 * handling, for a Single or an Observable of the result.
 *
 * @param <T> type of the result
 */
public interface ResultTransformer<T> extends SingleTransformer<T, T>, ObservableTransformer<T, T> {
}
