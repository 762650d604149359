package app.resources;

/**
 * On each run, hands the bound repository to ConsentRepository.access$6000.
 */
final class ConsentSyncRunnable implements Runnable {

    private final ConsentRepository manager;

    /**
     * Instantiates a new Consent sync runnable.
     *
     * @param manager the manager
     */
    ConsentSyncRunnable(final ConsentRepository manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ConsentRepository.access$6000(manager);
    }
}
