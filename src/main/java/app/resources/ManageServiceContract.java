package app.resources;

import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.elements.ManageableVasItemView;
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

        /** Shows a value-added service whose switch failed in its old state, with the action to load again. */
        /** Shows the service's daily cost (null when it has none). */
        void showAmount(Float amount);

        void showValueAddedServiceFailed(ValueAddedService valueAddedService, ManageableVasItemView.OnItemActionListener retry);
    }

    public interface ManageServicePresenter extends MvpPresenter {
        /** Loads the service's details. */
        void loadData();

        /** Switches the value-added service on or off. */
        void onValueAddedServiceToggled(ValueAddedService valueAddedService, boolean active);

        /** Loads the service's daily cost. */
        void loadAmount();
    }
}
