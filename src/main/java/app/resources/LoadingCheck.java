/*
 * Adapts a PlanLoader to LoadingSupport.Condition by asking the static PlanLoader.isLoading about
 * the held loader on every isLoading call.
 */
package app.resources;

final class LoadingCheck implements LoadingSupport.Condition {
    private final PlanLoader planLoader;

    public LoadingCheck(PlanLoader planLoader) {
        this.planLoader = planLoader;
    }

    @Override
    public final boolean isLoading() {
        return PlanLoader.isLoading(this.planLoader);
    }
}
