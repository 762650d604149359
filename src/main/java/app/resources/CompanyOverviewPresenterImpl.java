/*
 * Turns the map of owner parties and their assets into list rows. onCreate starts the interactor,
 * which then calls onLoading and onRelatedPartiesLoaded, and each map entry becomes one
 * CompanyOverviewItem carrying the asset's admin party id.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.ICompany;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.RelatedParty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CompanyOverviewPresenterImpl extends BasePresenter<CompanyOverviewContract.CompanyOverviewView, Object, CompanyOverviewContract.CompanyOverviewInteractor> implements CompanyOverviewContract.CompanyOverviewPresenter {

    public CompanyOverviewPresenterImpl(CompanyOverviewContract.CompanyOverviewView view, CompanyOverviewContract.CompanyOverviewInteractor interactor) {
        super(view, null, interactor);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.init();
    }

    @Override
    public void onLoading() {
        // Loading is shown only while isReady is false.
        if (!mView.isReady()) {
            mView.showLoading();
        }
    }

    @Override
    public void onRelatedPartiesLoaded(Map<RelatedParty, ManageableAsset> manageableAssets, boolean withoutCache) {
        // Loading is hidden first, so a view that is not ready returns with no spinner and no
        // items.
        mView.hideLoading();

        if(!mView.isReady()) {
            return;
        }

        List<BaseItem> items = new ArrayList<>();

        // An empty map still reaches showItems as an empty list; row order follows map order,
        // which the LinkedHashMap built upstream keeps.
        if(manageableAssets.size() > 0) {
            for (Map.Entry<RelatedParty, ManageableAsset> map : manageableAssets.entrySet()) {
                items.add(new CompanyOverviewItem(new CompanyOverviewItem.CompanyOverviewItemData(map.getKey(), getAdminPartyIdFromRelatedParties(map.getValue()), withoutCache, map.getValue().getId())));
            }
        }
        mView.showItems(items);
    }

    protected String getAdminPartyIdFromRelatedParties(ManageableAsset asset) {
        // Returns the id of the first party with the ADMIN role, or null when the list is null,
        // empty or holds none.
        if (asset.getRelatedParties() != null && asset.getRelatedParties().size() > 0) {
            for (RelatedParty party : asset.getRelatedParties()) {
                if (ICompany.Role.ADMIN.equals(party.getRole())) {
                    return party.getId();
                }
            }
        }
        return null;
    }

}
