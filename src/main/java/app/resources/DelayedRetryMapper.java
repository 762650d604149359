package app.resources;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Turns each start signal into a login attempt with the method the connection allows.
 */
public final class DelayedRetryMapper implements Function<Object, CompletableSource> {
    private final HeaderEnrichmentPresenter presenter;

    public DelayedRetryMapper(HeaderEnrichmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final CompletableSource apply(Object signal) {
        return HeaderEnrichmentPresenter.loginWithAvailableMethod(presenter);
    }
}
