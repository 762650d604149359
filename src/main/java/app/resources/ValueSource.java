package app.resources;

import io.reactivex.ObservableSource;

/**
 * A source that emits a value each time it changes.
 *
 * @param <T> type of the values
 */
public interface ValueSource<T> extends ObservableSource<T> {
}
