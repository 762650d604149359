package app.resources;

/**
 * The parts of a screen's contract under the names some screens use: its presenter, router and
 * view.
 */
public final class BaseContract {

    private BaseContract() {
    }

    public interface Presenter extends BaseView {
    }

    public interface Router extends BaseCmdFactory {
    }

    public interface View<P> extends BaseView2<P> {
    }
}
