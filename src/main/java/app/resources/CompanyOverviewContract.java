package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.RelatedParty;

import java.util.List;
import java.util.Map;

public final class CompanyOverviewContract {

    public interface CompanyOverviewInteractor extends Interactor<CompanyOverviewPresenter> {
    }

    public interface CompanyOverviewPresenter extends MvpPresenter {
        /**
         * Called whenever the profile stream reports LOADING.
         */
        void onLoading();
        /**
         * Hides loading indicator and renders the loaded companies.
         */
        void onRelatedPartiesLoaded(Map<RelatedParty, ManageableAsset> relatedParties, boolean withoutCache);
    }

    public interface CompanyOverviewView extends BaseView2<CompanyOverviewPresenter> {
        /**
         * While false, onLoading shows the indicator. Once true, loaded parties are rendered;
         * otherwise they are dropped after loading is hidden.
         */
        boolean isReady();
        /**
         * Renders items in list.
         *
         * @param items array of items to be added to list
         */
        void showItems(List<BaseItem> items);

        /**
         * Hides loading indicator.
         */
        void hideLoading();

        /**
         * Shows loading indicator.
         */
        void showLoading();
    }
}
