package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.components.nointerneterror.NoInternetErrorActivity;
import com.meldalio.oneapp.core.components.unknownerror.UnknownErrorActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.PublishSubject;

/**
 * Error handling of a request that names what happens after a failure.
 * <p>
 * "Action.DelayedAutoRetry" runs the request again by itself after a short delay, as many times
 * as the action's value says; the failure that remains reaches the caller. Any other action
 * opens the error screen for the failure (the no-connection screen for I/O failures), retries
 * when the user asks for it there, and performs the action on this screen when the user leaves
 * the error screen with back ("Action.CloseHost" closes it, "Action.ResetHost" resets it).
 *
 * @param <T> type of the items of the request
 */
public class ActionScreen<T> implements ConsentStream<T> {
    static final String DELAYED_AUTO_RETRY = "Action.DelayedAutoRetry";
    /**
     * Delay before each automatic retry.
     */
    static final long AUTO_RETRY_DELAY_SECONDS = 2L;

    private final com.meldalio.oneapp.core.base.Action action;
    private final ErrorCommandBase<T> errorScreen;

    public ActionScreen(Context context, com.meldalio.oneapp.core.base.Action action) {
        this.action = action;
        this.errorScreen = new ErrorCommandBase<>(new ErrorDispatcher(context, new ScreenByFailure(action)),
                BlacklistedErrorPredicate.INSTANCE);
    }

    private boolean retriesByItself() {
        return action != null && DELAYED_AUTO_RETRY.equals(action.getName());
    }

    /**
     * Number of automatic retries: the action's value, 1 when it has none or it is not a number.
     */
    private int autoRetries() {
        if (action instanceof Action) {
            try {
                return Math.max(0, Integer.parseInt(((Action) action).getValue()));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
        return 1;
    }

    /**
     * Retry signal for the automatic retries: each failure waits the delay and retries, until
     * the retries are used up.
     */
    private Flowable<Long> autoRetry(Flowable<Throwable> errors) {
        int retries = autoRetries();
        return errors.zipWith(Flowable.range(1, retries + 1), (error, attempt) -> {
            if (attempt > retries) {
                throw error instanceof Exception ? (Exception) error : new RuntimeException(error);
            }
            return attempt;
        }).flatMap(attempt -> Flowable.timer(AUTO_RETRY_DELAY_SECONDS, TimeUnit.SECONDS));
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        if (retriesByItself()) {
            return upstream.retryWhen(errors -> autoRetry(errors.toFlowable(BackpressureStrategy.BUFFER)).toObservable());
        }
        return errorScreen.apply(upstream);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return retriesByItself() ? upstream.retryWhen(this::autoRetry) : errorScreen.apply(upstream);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return retriesByItself() ? upstream.retryWhen(this::autoRetry) : errorScreen.apply(upstream);
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return retriesByItself() ? upstream.retryWhen(this::autoRetry) : errorScreen.apply(upstream);
    }

    /**
     * Opens the no-connection screen for I/O failures and the general error screen for the
     * others, each with the action to perform when the user leaves it with back.
     */
    static final class ScreenByFailure implements ErrorDispatcher.ErrorLaunchStrategy {
        private final ErrorDispatcher.ActivityErrorHandler noConnection;
        private final ErrorDispatcher.ActivityErrorHandler failure;

        ScreenByFailure(com.meldalio.oneapp.core.base.Action backAction) {
            this.noConnection = new ErrorDispatcher.ActivityErrorHandler(NoInternetErrorActivity.class, backAction);
            this.failure = new ErrorDispatcher.ActivityErrorHandler(UnknownErrorActivity.class, backAction);
        }

        @Override
        public void launch(Context context, String subjectIdentifier, Throwable throwable, PublishSubject<Object> publishSubject) {
            (throwable instanceof IOException ? noConnection : failure).launch(context, subjectIdentifier, throwable, publishSubject);
        }

        @Override
        public void launchCommand(Context context) {
            failure.launchCommand(context);
        }
    }
}
