package app.resources;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source of the automatic login's start signal: each subscription, and so each retry, emits one
 * empty event through HeaderEnrichmentPresenter.emitEmptyEvent. Shared through INSTANCE.
 */
public final class DelayedStartSupplier implements ObservableOnSubscribe<Object> {
    public static final DelayedStartSupplier INSTANCE = new DelayedStartSupplier();

    private DelayedStartSupplier() {
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        HeaderEnrichmentPresenter.emitEmptyEvent(emitter);
    }
}
