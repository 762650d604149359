package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.base.Action;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Makes the composer a screen puts around a request: the request runs on the given scheduler and
 * answers on the main thread, and a failure opens the app's error screen. When the user retries
 * there, the request runs again; when the user leaves the error screen, the failure reaches the
 * screen and the given close action runs. Failures the error screen does not show (the
 * blacklisted validation answers) reach the screen at once.
 */
public final class DetailsViewFactory {
    private static final DetailsViewFactory INSTANCE = new DetailsViewFactory();

    /**
     * The intents that restart the app (AppRouteIntentsProvider).
     */
    public interface IntentsProvider {
        /**
         * Builds fresh intents on every call.
         */
        Intent[] provideIntents();
    }

    private DetailsViewFactory() {
    }

    /**
     * The factory; it keeps no state of its own.
     */
    public static DetailsViewFactory getInstance() {
        return INSTANCE;
    }

    public static DetailsViewFactory initialize() {
        return INSTANCE;
    }

    /**
     * A composer whose error screen offers to retry.
     */
    public static <T> ConsentStream<T> create(Context context, Runnable onClose, Scheduler scheduler, Action backAction) {
        return create(context, onClose, scheduler, backAction, true);
    }

    /**
     * @param onClose    run when the user leaves the error screen without retrying; null for nothing
     * @param backAction what the error screen's back button does to the screen below it; null for
     *                   a plain back
     * @param retryable  whether the error screen offers to retry
     */
    public static <T> ConsentStream<T> create(Context context, Runnable onClose, Scheduler scheduler, Action backAction, boolean retryable) {
        ErrorDispatcher.ErrorLaunchStrategy strategy = retryable
                ? new ErrorDispatcher.ActivityErrorHandler(CodeBasedErrorScreen.class, backAction)
                : new ErrorScreenCommand.ErrorActivityLauncher(CodeBasedErrorScreen.class, backAction);
        ErrorCommandBase<T> errorHandling = new ErrorCommandBase<>(new ErrorDispatcher(context, strategy), BlacklistedErrorPredicate.INSTANCE);
        return new Composer<>(errorHandling, scheduler, onClose);
    }

    /**
     * The same composer as {@link #create(Context, Runnable, Scheduler, Action, boolean)}.
     */
    public static <T> ConsentStream<T> forceSecondaryFilter(Context context, Runnable onClose, Scheduler scheduler, Action backAction, boolean retryable) {
        return create(context, onClose, scheduler, backAction, retryable);
    }

    private static final class Composer<T> implements ConsentStream<T> {
        private final ErrorCommandBase<T> errorHandling;
        private final Scheduler scheduler;
        private final Runnable onClose;

        Composer(ErrorCommandBase<T> errorHandling, Scheduler scheduler, Runnable onClose) {
            this.errorHandling = errorHandling;
            this.scheduler = scheduler;
            this.onClose = onClose;
        }

        private void onFailure(Throwable error) {
            if (onClose != null && !BlacklistedErrorPredicate.INSTANCE.isBlacklisted(error)) {
                onClose.run();
            }
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return Observable.wrap(errorHandling.apply(upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())))
                    .doOnError(this::onFailure);
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return Single.wrap(errorHandling.apply(upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())))
                    .doOnError(this::onFailure);
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return Maybe.wrap(errorHandling.apply(upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())))
                    .doOnError(this::onFailure);
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return Completable.wrap(errorHandling.apply(upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())))
                    .doOnError(this::onFailure);
        }
    }
}
