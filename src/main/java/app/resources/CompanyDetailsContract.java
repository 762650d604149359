package app.resources;

import com.meldalio.oneapp.service.data.entities.companyoverview.CompanyOverview;

/**
 * Groups the view, presenter, router and interactor for the company details screen.
 */
public final class CompanyDetailsContract {

    /**
     * View responsible for rendering company details.
     */
    public interface CompanyDetailsView extends BaseView2<CompanyDetailsPresenter>, LifecycleAwareView {

        void setAddress(String address);

        public String getAddress();

        void setCompanyName(String companyName);

        public String getCompanyName();

        /**
         * Paired with the presenter's onError.
         */
        public void showError();

        void setServicesCount(int count);

        public void hideLoading();

        public void showLoading();
    }

    /**
     * Presenter responsible for @{@link CompanyDetailsView}.
     */
    public interface CompanyDetailsPresenter extends MvpPresenter {

        /**
         * Id of the company whose details are shown.
         */
        String getCompanyId();

        /**
         * Invoked when content state changes to loading.
         */
        void onLoading();

        /**
         * Invoked when the company overview is loaded.
         *
         * @param companyOverview content to be rendered
         */
        void onCompanyOverviewLoaded(CompanyOverview companyOverview);


        /**
         * Invoked when an error is received.
         */
        void onError();

        /**
         * Invoked when refresh is requested.
         */
        void onRefresh();
    }

    /**
     * Router responsible for @{@Link CompanyDetailsPresenter}.
     */
    public interface CompanyDetailsRouter extends BaseCmdFactory {
        /**
         * Asks the router to open the given address.
         */
        void openUrl(String url);
    }

    /**
     * Interactor contract responsible for fetching company details.
     */
    public interface CompanyDetailsInteractor extends Interactor<CompanyDetailsPresenter> {
    }
}
