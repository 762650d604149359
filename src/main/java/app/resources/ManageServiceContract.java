package app.resources;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

/**
 * The manage-service screen of one service: its details and its value-added services, each
 * switched on and off there.
 */
public final class ManageServiceContract {

    private ManageServiceContract() {
    }

    public interface ManageServiceView extends BaseView2<ManageServicePresenter> {
        void setLoading(boolean loading);

        void showProduct(DetailedProduct product);

        void showError(boolean visible);

        /** Shows a value-added service in its (new) state. */
        void showValueAddedService(ValueAddedService valueAddedService);
    }

    public interface ManageServicePresenter extends MvpPresenter {
        /** Loads the service's details. */
        void loadData();

        /** Switches the value-added service on or off. */
        void onValueAddedServiceToggled(ValueAddedService valueAddedService, boolean active);
    }
}
