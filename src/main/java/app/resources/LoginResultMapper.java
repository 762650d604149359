/*
 * Fits RxJava operators that map a value to a SingleSource, forwarding each LoginResult to the
 * presenter's static handler.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Hands each automatic login result to HeaderEnrichmentPresenter.handleLoginResult.
 */
public final class LoginResultMapper implements Function<LoginResult, SingleSource<?>> {
    /**
     * The presenter instance the static handler acts on, captured once at construction.
     */
    private final HeaderEnrichmentPresenter presenter;

    public LoginResultMapper(HeaderEnrichmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final SingleSource<?> apply(LoginResult result) {
        return HeaderEnrichmentPresenter.handleLoginResult(presenter, result);
    }
}
