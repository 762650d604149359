/*
 * Wraps requests so that a Single failing with DisconnectBundleException shows a long toast
 * listing the failed services, while the error still reaches the subscriber. Observable, Maybe and
 * Completable requests pass through untouched.
 */
package app.resources;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.meldalio.oneapp.service.utils.DisconnectBundleException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * The fallback of a bundle's disconnection: when no service of the bundle was disconnected, it
 * tells the user which ones failed. The error goes on to the subscriber.
 */
public final class DisconnectFallbackSingle<T> implements ConsentStream<T> {
    private final Context context;

    public DisconnectFallbackSingle(Context context) {
        this.context = context;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnError(error -> {
            // Other errors show nothing; they only pass on.
            if (error instanceof DisconnectBundleException) {
                // The failed services are joined with commas into the profile_disconnect_failed
                // message, so two services A and B read "A, B".
                Toast.makeText(context, context.getString(app.R.string.profile_disconnect_failed,
                        TextUtils.join(", ", ((DisconnectBundleException) error).getFailedServices())), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // No toast here: only the Single path watches for this failure.
        return upstream;
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream;
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream;
    }
}
