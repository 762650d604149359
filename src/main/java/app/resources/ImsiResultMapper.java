/*
 * Adapts an RxJava Function: each MSISDN the IMSI login emits is passed, with the held presenter,
 * to the static HeaderEnrichmentPresenter.handleImsiResult, and its CompletableSource is returned
 * unchanged.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Continues with the MSISDN the IMSI login returned.
 */
public final class ImsiResultMapper implements Function<String, CompletableSource> {
    private final HeaderEnrichmentPresenter presenter;

    public ImsiResultMapper(HeaderEnrichmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final CompletableSource apply(String msisdn) {
        return HeaderEnrichmentPresenter.handleImsiResult(presenter, msisdn);
    }
}
