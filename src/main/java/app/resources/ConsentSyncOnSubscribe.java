package app.resources;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The type Consent sync on subscribe.
 */
public final class ConsentSyncOnSubscribe implements ObservableOnSubscribe {
    private final ConsentSettingsRepository repository;

    /**
     * Instantiates a new Consent sync on subscribe.
     *
     * @param repository the repository
     */
    public ConsentSyncOnSubscribe(final ConsentSettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {
        // Runs syncConsents on the subscribing thread and then completes without emitting;
        // disposal first suppresses onComplete.
        repository.managerProvider.get().syncConsents();
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
