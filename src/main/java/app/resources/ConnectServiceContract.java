package app.resources;

/**
 * Interfaces of the connect-service screen: the router opens the landing screen; the others add
 * no methods.
 */
public final class ConnectServiceContract {

    public interface ConnectServicePresenter extends BaseContract.Presenter {}
    public interface ConnectServiceRouter extends BaseContract.Router {
        void openLandingScreen();
    }
    public interface ConnectServiceView extends BaseContract.View<ConnectServicePresenter> {}

    /**
     * The card that offers to connect a service the profile is missing.
     */
    public interface View extends BaseView2<Presenter> {
        WidgetConfig getWidgetConfig();
    }

    public interface Presenter extends BaseView {
        void onConnectClick();
    }

}
