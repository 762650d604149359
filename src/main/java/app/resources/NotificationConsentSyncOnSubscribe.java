package app.resources;

/**
 * The type Notification consent sync on subscribe.
 */
final class NotificationConsentSyncOnSubscribe implements ManagerOnSubscribe {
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
    public void subscribe(final Emitter emitter) {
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
