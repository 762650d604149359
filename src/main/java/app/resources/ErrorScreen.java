package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.api.model.ErrorResponse;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.data.cms.LegacyAppMessage;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Error handling of a request for the server errors that have a screen of their own: a failure
 * whose error response carries the code of one of the legacy-app messages of the global
 * settings opens the given screen, with the error response under the given extra, in place of
 * the screen that made the request. The request then ends without an answer. Every other
 * failure reaches the caller unchanged.
 *
 * @param <T> type of the items of the request
 */
public class ErrorScreen<T> implements ConsentStream<T> {
    private final Context context;
    private final Runnable onShown;
    private final Class<?> screen;
    private final String extraKey;
    private final IGlobalSettings globalSettings;

    /**
     * @param onShown run after the screen was opened; null for nothing
     */
    public ErrorScreen(Context context, Runnable onShown, Class<?> screen, String extraKey, IGlobalSettings globalSettings) {
        this.context = context;
        this.onShown = onShown;
        this.screen = screen;
        this.extraKey = extraKey;
        this.globalSettings = globalSettings;
    }

    /**
     * The error response of a failure that has a legacy-app message, or null.
     */
    ErrorResponse legacyAppError(Throwable error) {
        if (!(error instanceof RetrofitException) || globalSettings == null) {
            return null;
        }
        ErrorResponse response = ((RetrofitException) error).errorResponse;
        if (response == null || globalSettings.getLegacyAppMessages() == null) {
            return null;
        }
        for (LegacyAppMessage message : globalSettings.getLegacyAppMessages()) {
            if (response.hasCode(message.getId())) {
                return response;
            }
        }
        return null;
    }

    private void open(ErrorResponse response) {
        Intent intent = new Intent(context, screen).putExtra(extraKey, response);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (onShown != null) {
            onShown.run();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * True when the failure was answered with the screen.
     */
    private boolean handled(Throwable error) {
        ErrorResponse response = legacyAppError(error);
        if (response == null) {
            return false;
        }
        open(response);
        return true;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.onErrorResumeNext((Throwable error) -> handled(error) ? Observable.<T>never() : Observable.<T>error(error));
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.onErrorResumeNext((Throwable error) -> handled(error) ? Single.<T>never() : Single.<T>error(error));
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.onErrorResumeNext((Throwable error) -> handled(error) ? Maybe.<T>never() : Maybe.<T>error(error));
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.onErrorResumeNext(error -> handled(error) ? Completable.never() : Completable.error(error));
    }
}
