/*
 * Presenter for the shared service screen that passes lifecycle events to the interactor and turns
 * manageable assets into list rows on the view. onCreate initialises the interactor and onDestroy
 * destroys it, so calls made between them see a live interactor. loadAssets builds one group of
 * rows for each asset that has related parties. loadProfile and createServicesStream build streams
 * through DetailsViewFactory on the io scheduler.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.ICompany;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.profile.RelatedParty;
import com.meldalio.oneapp.service.data.entities.profile.SharedService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

public final class SharedServicePresenter extends BasePresenter<SharedServiceContract.View, SharedServiceContract.Router, SharedServiceContract.Interactor> implements SharedServiceContract.Model {
    protected final AnalyticsTracker2 contextProvider;

    public SharedServicePresenter(SharedServiceContract.View view, SharedServiceContract.Interactor interactor, SharedServiceContract.Router router, AnalyticsTracker2 analyticsTracker) {
        super(view, router, interactor);
        this.contextProvider = analyticsTracker;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mInteractor.init();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mInteractor.destroy();
    }

    @Override
    public final void showService(SharedService service) {
        this.mView.showService(service);
    }

    @Override
    public final void removeService(SharedService service) {
        this.mInteractor.remove(service);
    }

    @Override
    public final void showEmptyState() {
        this.mView.showEmptyState();
    }

    @Override
    public final void hideEmptyState() {
        this.mView.hideEmptyState();
    }

    /**
     * The interactor is cleared first, so rows from an earlier call are not mixed with these. For
     * each asset with at least one related party, the view gets its own showItems call: a
     * ManageableAssetItem header, then one RelatedPartyItem per party. Example: asset A with
     * parties [owner, member] and asset B with none produce one call of three items, and B is
     * skipped.
     */
    @Override
    public final void loadAssets(List<ManageableAsset> assets) {
        this.mInteractor.clear();
        // With null or empty input, the no-related-parties state is shown at once and no rows are
        // built.
        if (assets == null || assets.isEmpty()) {
            this.mView.showNoRelatedParties();
            this.mView.hideEmptyState();
            return;
        }
        // Set once any asset produces rows; if it stays false, the view shows the
        // no-related-parties state instead.
        boolean hasRelatedParties = false;
        for (ManageableAsset asset : assets) {
            List<RelatedParty> relatedParties = asset.getRelatedParties();
            if (relatedParties != null && !relatedParties.isEmpty()) {
                SharedServiceContract.View view = this.mView;
                boolean isNotOwner;
                List<ListItem> items = new ArrayList<>();
                items.add(new ManageableAssetItem(asset));
                for (RelatedParty relatedParty : relatedParties) {
                    // The flag passed to RelatedPartyItem is true for every role except OWNER, and
                    // also for a null role, because the check is a reference comparison.
                    if (relatedParty.getRole() != ICompany.Role.OWNER) {
                        isNotOwner = true;
                    } else {
                        isNotOwner = false;
                    }
                    RelatedPartyItem item = new RelatedPartyItem(relatedParty, isNotOwner);
                    // Each party row gets a copy of its asset's id and label.
                    item.assetId = asset.getId();
                    item.assetLabel = asset.getLabel();
                    items.add(item);
                }
                view.showItems(items);
                hasRelatedParties = true;
            }
        }
        if (!hasRelatedParties) {
            this.mView.showNoRelatedParties();
        }
        // The empty state is hidden on every path, whether or not any rows were shown.
        this.mView.hideEmptyState();
    }

    @Override
    public final void navigateTo(String url, String subServiceId) {
        // The empty state is hidden before the url and sub-service id go to the router.
        this.mView.hideEmptyState();
        this.mRouter.navigate(url, subServiceId);
    }

    /**
     * initialize runs before every create. The profile stream gets a refresher that calls
     * interactor.refresh and a close-host action; createServicesStream passes null for both.
     */
    @Override
    public final ConsentStream<StreamData<Profile>> loadProfile() {
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(this.mView.getViewContext(), new InteractorRefresher(this.mInteractor), Schedulers.io(), new Action("Action.CloseHost"));
    }

    @Override
    public final ConsentStream createDataSource(String adapterId) {
        // Each call builds a new data source tied to the view's context and the given adapter id.
        return new ServiceDataSource<>(this.mView.getViewContext(), adapterId);
    }

    @Override
    public final ConsentStream createServicesStream() {
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(this.mView.getViewContext(), null, Schedulers.io(), null);
    }
}
