/*
 * Drives the paged top-up history screen. onCreate clears the last response, shows loading and
 * asks the interactor to init, which loads from row 0; each page reaches onHistoryLoaded, which
 * stops loading, clears the list only for the first page and shows the response. loadNextPage then
 * requests from the row the last response names as next, until that value is 0.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.TopupHistoryResponse;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import io.reactivex.schedulers.Schedulers;

public final class TopupHistoryPresenter extends BasePresenter<TopupHistoryContracts.View, TopupHistoryContracts.Router, TopupHistoryContracts.Interactor> implements TopupHistoryContracts.Presenter {
    protected TopupHistoryResponse lastResponse;
    protected boolean lastPage;
    protected boolean loading;
    protected IServiceCmsSettings settings;

    public TopupHistoryPresenter(TopupHistoryContracts.View view, TopupHistoryContracts.Interactor interactor, TopupHistoryContracts.Router router, IServiceCmsSettings cmsSettings) {
        super(view, router, interactor);
        this.loading = false;
        this.lastPage = false;
        this.settings = cmsSettings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.lastResponse = null;
        this.mView.setLoading(true);
        this.loading = true;
        this.mInteractor.init();
    }

    @Override
    public final String getScreenId() {
        return this.mView.getScreenId();
    }

    @Override
    public final int getPastMonthCount() {
        return this.settings.getServiceTopupHistoryPastMonthCount();
    }

    @Override
    public final boolean isShowMultiplePrepaidExpiryDate() {
        return this.settings.isShowMultiplePrepaidExpiryDate();
    }

    @Override
    public final ConsentStream<TopupHistoryResponse> createHistoryRequest() {
        // initialize runs before every create call; the returned transformer is composed into the
        // interactor's history stream in loadPage.
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(this.mView.getViewContext(), null, Schedulers.io(), new Action("Action.CloseHost"));
    }

    @Override
    public final void onHistoryLoaded(TopupHistoryResponse response) {
        this.loading = false;
        this.mView.setLoading(false);
        // A null lastResponse marks the first page since onCreate, so this test must come before
        // the assignment below.
        boolean firstPage = this.lastResponse == null;
        this.lastResponse = response;
        this.lastPage = response.getNextPage() == 0;
        // Every page response comes through here; the view is cleared only before the first page.
        if (firstPage) {
            this.mView.clearItems();
        }
        this.mView.showHistory(this.lastResponse);
    }

    @Override
    public final boolean isLoading() {
        return this.loading;
    }

    @Override
    public final void loadNextPage() {
        // Must only be called after a page has loaded, as it reads lastResponse. With nextPage 20
        // it sets loading, appends a LoadingItemViewModel row and calls loadPage(20); with 0 it
        // does nothing.
        if (this.lastResponse.getNextPage() != 0) {
            this.loading = true;
            this.mView.addItem(new LoadingItemViewModel());
            this.mInteractor.loadPage(this.lastResponse.getNextPage());
        }
    }
}
