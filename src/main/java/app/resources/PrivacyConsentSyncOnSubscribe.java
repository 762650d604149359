package app.resources;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The type Privacy consent sync on subscribe.
 */
final class PrivacyConsentSyncOnSubscribe implements ObservableOnSubscribe {
    private final ConsentSettingsRepository repository;

    /**
     * Instantiates a new Privacy consent sync on subscribe.
     *
     * @param repository the repository
     */
    PrivacyConsentSyncOnSubscribe(final ConsentSettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {
        // Syncs and completes without emitting, so the merged consentListSubject is the privacy
        // stream's only item source.
        repository.managerProvider.get().syncPrivacyConsents();
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
