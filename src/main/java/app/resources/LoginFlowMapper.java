package app.resources;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Routes the outcome of the automatic login (a login result or the loaded asset lists).
 */
public final class LoginFlowMapper implements Function<Object, CompletableSource> {
    private final HeaderEnrichmentPresenter presenter;

    public LoginFlowMapper(HeaderEnrichmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final CompletableSource apply(Object event) {
        return HeaderEnrichmentPresenter.handleLoginFlowEvent(presenter, event);
    }
}
