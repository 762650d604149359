/*
 * Groups the pagination roles of the call list. The presenter shows items, errors and loading
 * state and reports the selected month or cycle and the current page. The view manages cards and
 * filters. The interactor subscribes to call-list data and builds the filter strings used in page
 * requests.
 */
package app.resources;

import app.resources.FilterCardContract.FilterType;

import com.meldalio.oneapp.service.data.entities.calllist.CallItem;

import java.util.List;

public final class PaginationContract {

    public interface PaginationPresenter extends BaseView, SearchCallback, CardCallback {

        void showEmptyView();

        CardListAdapter getListAdapter();

        @Override
        void filterCards(String str);

        @Override
        void searchCards(String str);

        @Override
        void collapseCards();

        void showError();

        /**
         * isMoreAvailable says whether another page can be requested, and the interactor sets it
         * from the response's next-page field.
         */
        void showItems(List<CallItem> list, boolean isMoreAvailable);

        void showLoading();

        void hideLoading();

        /**
         * Returns a BillingCycle in billing-cycle mode and otherwise a Pair whose first element is
         * a CallListMonth. The interactor casts the result to match.
         */
        Object getSelectedItem();

        String getCategory();

        String getProductId();

        String getNonce();

        boolean isBillingCycleMode();

        int getCurrentPage();
    }

    public interface PaginationView extends BaseView2<PaginationPresenter>, CardCallback {

        ServiceItem getCategoryType();

        String getCategoryFilter();

        void setCards(List<BaseItem> items, boolean isMoreAvailable);

        void appendCards(List<BaseItem> items, boolean isMoreAvailable);

        void showEmptyCards();

        void addCard(BaseItem filterCard);

        String getBillingAccountId();

        void clearFilters();

        boolean isFilterApplied();

        void addFilter(FilterType filterType);

        void hideFilters();

        CallListCardListener getCardListener();

        void refreshCards();

        List<?> getCards();

        void showFilters();
    }

    public interface PaginationInteractor extends Interactor<PaginationPresenter> {

        void subscribeToCallList();

        /**
         * With nullIfAllSelected set, null means every option is selected and an empty string
         * means no option adds a value.
         */
        String getDirectionFilterValue(boolean nullIfAllSelected, boolean useAnalyticsValue);

        String getTypeFilterValue(boolean nullIfAllSelected, boolean useAnalyticsValue);

        String getStatusFilterValue(boolean nullIfAllSelected, boolean useAnalyticsValue);
    }
}
