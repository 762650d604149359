package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

/**
 * Contract of the last step of connecting services: the services that were connected to the
 * profile and those that could not be, with the choice to finish or to connect more.
 */
public final class ConnectResultContract {

    private ConnectResultContract() {
    }

    public interface View extends BaseView2<Presenter> {
        List<IManageableAsset> getAddedServices();

        List<IManageableAsset> getFailedServices();

        /**
         * True when the flow was started for a result, which goes back to its caller.
         */
        boolean isReturnFlow();

        void showServices(List<IManageableAsset> added, List<IManageableAsset> failed);

        /**
         * Hands the outcome (whether a service was connected) back to the caller and closes.
         */
        void finishWithResult(boolean added);
    }

    public interface Presenter extends BaseView {
        void onDoneClicked();

        void onConnectMoreClicked();
    }

    public interface Router extends BaseCmdFactory {
        /**
         * The signed-in home, with the connected services.
         */
        void openHome();

        /**
         * The connect flow from its start.
         */
        void openConnectMore();

        /**
         * No service was connected.
         */
        void showFailure();
    }
}
