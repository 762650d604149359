package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.base.Action;

import io.reactivex.Scheduler;

/**
 * The error and loading composer of screens whose request failures open the app's error screen,
 * made by {@link DetailsViewFactory}.
 */
public final class NetworkErrorComposerFactory {

    private NetworkErrorComposerFactory() {
    }

    /**
     * Readies the factory before a screen asks for a new composer; composers hold their own state,
     * so one made earlier does not carry over into the next.
     */
    public static void reset() {
        DetailsViewFactory.initialize();
    }

    /**
     * A composer whose error screen offers to retry.
     */
    public static <T> ConsentStream<T> create(Context context, Runnable onClose, Scheduler scheduler, Action backAction) {
        return DetailsViewFactory.create(context, onClose, scheduler, backAction);
    }

    public static <T> ConsentStream<T> create(Context context, Runnable onClose, Scheduler scheduler, Action backAction, boolean retryable) {
        return DetailsViewFactory.create(context, onClose, scheduler, backAction, retryable);
    }
}
