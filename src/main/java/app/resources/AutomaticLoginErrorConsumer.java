/*
 * Forwards the automatic login's final error to the presenter it was built with.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;

import io.reactivex.functions.Consumer;

/**
 * Failure of the automatic login after its retries: handed to
 * HeaderEnrichmentPresenter.handleRetryError.
 */
public final class AutomaticLoginErrorConsumer implements Consumer<Throwable> {
    private final HeaderEnrichmentPresenter presenter;

    public AutomaticLoginErrorConsumer(HeaderEnrichmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable error) {
        // handleRetryError is static, so the stored presenter goes in as its first argument along
        // with the error.
        HeaderEnrichmentPresenter.handleRetryError(presenter, error);
    }
}
