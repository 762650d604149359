package app.resources;

/**
 * Ignores the emitted item and asks the held loader to refresh.
 */
final class RefreshConsumer3 implements ItemConsumer {
    private final PlanLoader planLoader;

    public RefreshConsumer3(PlanLoader planLoader) {
        this.planLoader = planLoader;
    }

    @Override
    public final void accept(Object obj) {
        PlanLoader.refresh(this.planLoader);
    }
}
