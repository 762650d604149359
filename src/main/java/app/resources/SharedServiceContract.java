package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.profile.SharedService;

import java.util.List;

/**
 * The services of the profile shared with others and by others: each service with the parties
 * that have access to it; a party other than the owner may lose its access.
 */
public final class SharedServiceContract {

    public interface View extends BaseView2<Model> {
        /** The party lost its access to the service. */
        void showService(SharedService service);

        /** A service's section: the service first, then one item per party. */
        void showItems(List<ListItem> items);

        void showNoRelatedParties();

        void showEmptyState();

        void hideEmptyState();
    }

    public interface Router extends BaseCmdFactory {
        void navigate(String url, String subServiceId);
    }

    public interface Interactor extends app.resources.Interactor<Model> {
        /** Takes the party's access to the service (DELETE profiles/{id}/manageableAssets/{sid}/relatedParties/{rpId}). */
        void remove(SharedService service);

        /** Ends the removals still pending on the list shown before. */
        void clear();
    }

    /**
     * Implemented by SharedServicePresenter.
     */
    public interface Model extends BaseView {
        void showService(SharedService service);

        void removeService(SharedService service);

        void showEmptyState();

        void hideEmptyState();

        void loadAssets(List<ManageableAsset> assets);

        void navigateTo(String url, String subServiceId);

        ConsentStream<StreamData<Profile>> loadProfile();

        ConsentStream createDataSource(String adapterId);

        ConsentStream createServicesStream();
    }
}
