package app.resources;

/**
 * Marker interfaces for the connect-service screen; they add no methods.
 */
public final class ConnectServiceContract {

    public interface ConnectServicePresenter extends BaseContract.Presenter {}
    public interface ConnectServiceRouter extends BaseContract.Router {}
    public interface ConnectServiceView extends BaseContract.View<ConnectServicePresenter> {}

}
