/*
 * Turns a permission answer into the Completable source that carries on the IMSI login, for use as
 * an RxJava flat-map function on a permission stream.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Starts the IMSI login once the phone-state permission is granted.
 */
public final class PermissionMapper implements Function<Boolean, CompletableSource> {
    private final HeaderEnrichmentPresenter presenter;

    public PermissionMapper(HeaderEnrichmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final CompletableSource apply(Boolean granted) {
        // The granted flag goes on unchanged, so the presenter's static helper alone decides what
        // a denied permission leads to.
        return HeaderEnrichmentPresenter.startImsiAfterPermission(presenter, granted);
    }
}
