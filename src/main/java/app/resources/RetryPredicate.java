package app.resources;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Lets a granted permission through and turns a denied one into PermissionsAreNotGranted.
 * Shared through INSTANCE.
 */
public final class RetryPredicate implements Function<Boolean, ObservableSource<?>> {
    public static final RetryPredicate INSTANCE = new RetryPredicate();

    private RetryPredicate() {
    }

    @Override
    public final ObservableSource<?> apply(Boolean granted) {
        return HeaderEnrichmentPresenter.checkPermissionGranted(granted);
    }
}
