/*
 * Adapts the presenter's static error handler to an RxJava function from a throwable to a
 * completable, the shape onErrorResumeNext takes.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Resumes a failed automatic login through HeaderEnrichmentPresenter.handleLoginError.
 */
public final class LoginErrorMapper implements Function<Throwable, CompletableSource> {
    private final HeaderEnrichmentPresenter presenter;

    public LoginErrorMapper(HeaderEnrichmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final CompletableSource apply(Throwable error) {
        // Each error goes to the presenter captured at construction, and the completable it
        // returns is handed back unchanged.
        return HeaderEnrichmentPresenter.handleLoginError(presenter, error);
    }
}
