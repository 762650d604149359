package app.resources;

/**
 * The plan list an add-on's sheet can show.
 */
public final class PlanListContract {

    public interface Presenter extends BaseView {
    }

    private PlanListContract() {
    }
}
