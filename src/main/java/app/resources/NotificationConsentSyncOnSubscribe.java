package app.resources;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The type Notification consent sync on subscribe.
 */
final class NotificationConsentSyncOnSubscribe implements ObservableOnSubscribe {
    private final ConsentSettingsRepository repository;

    /**
     * Instantiates a new Notification consent sync on subscribe.
     *
     * @param repository the repository
     */
    NotificationConsentSyncOnSubscribe(final ConsentSettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {
        // Runs the notification sync on the subscribing thread and then completes; this source
        // emits no items of its own.
        repository.managerProvider.get()
                .syncNotificationConsents();
        // onComplete is skipped once the subscriber has disposed.
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
