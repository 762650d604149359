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
 * Wraps a request of the auth pin and recovery screens: the progress of the screen is shown while
 * the request runs and hidden when it ends, whether it succeeded or failed. Results and errors
 * pass through unchanged.
 *
 * @param <T> type of the result
 */
public final class ProgressTransformer<T> implements ConsentStream<T>, ResultTransformer<T> {

    /**
     * Shows or hides the progress of a screen.
     */
    public interface ProgressListener {
        void onProgress(boolean visible);
    }

    private final ProgressListener listener;

    /**
     * @param listener told when the request starts and ends; null passes the stream through
     */
    public ProgressTransformer(ProgressListener listener) {
        this.listener = listener;
    }

    private void show() {
        if (listener != null) {
            listener.onProgress(true);
        }
    }

    private void hide() {
        if (listener != null) {
            listener.onProgress(false);
        }
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnSubscribe(d -> show()).doFinally(this::hide);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnSubscribe(d -> show()).doFinally(this::hide);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.doOnSubscribe(d -> show()).doFinally(this::hide);
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.doOnSubscribe(d -> show()).doFinally(this::hide);
    }
}
