package app.resources;

/**
 * The overview of the home.
 */
public final class OverviewContracts {
    private OverviewContracts() {
    }

    public interface OverviewListener {
        void openOverview();
    }
}
