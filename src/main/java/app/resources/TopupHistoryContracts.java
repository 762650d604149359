package app.resources;

import android.content.Context;

import com.meldalio.oneapp.service.data.entities.service.TopupHistoryResponse;

/**
 * The top-up history screen: a prepaid service's top-ups, page by page.
 */
public interface TopupHistoryContracts {

    interface View extends BaseView2<Presenter> {
        void setLoading(boolean loading);

        /** The id of the prepaid service whose history is shown. */
        String getScreenId();

        void clearItems();

        void showHistory(TopupHistoryResponse response);

        void addItem(BaseItem<?> item);
    }

    interface Presenter extends BaseView {
        String getScreenId();

        int getPastMonthCount();

        boolean isShowMultiplePrepaidExpiryDate();

        ConsentStream<TopupHistoryResponse> createHistoryRequest();

        void onHistoryLoaded(TopupHistoryResponse response);

        boolean isLoading();

        void loadNextPage();
    }

    interface Interactor extends app.resources.Interactor<Presenter> {
        void init();

        void loadPage(int startRow);
    }

    interface Router {
    }
}
