/*
 * Loaded pages pile up in calls. filterCards resets the page and the list and has the interactor
 * resubscribe and refresh. loadNextPage moves to the next page and refreshes without a reset. The
 * interactor reads the selection, page, category, product id and nonce back through the getters.
 * Each showItems appends a page and filters the whole pile again by the search term, so a search
 * makes no new request.
 */
package app.resources;

import app.resources.FilterCardContract.FilterType;
import app.resources.PaginationContract.PaginationPresenter;
import app.resources.PaginationContract.PaginationView;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCycle;
import com.meldalio.oneapp.service.data.entities.calllist.CallItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls of one call list card: the month or billing cycle chosen, page by page through the
 * pagination interactor, and the ones of them the search term finds.
 */
public class CallListPaginationPresenterImpl extends BasePresenter<PaginationView, Object, CallListPaginationInteractorImpl> implements PaginationPresenter {
    private final List<?> items;
    private final boolean billingCycleMode;
    private final String productId;
    private final String nonce;
    private final CardListAdapter listAdapter;
    private final List<CallItem> calls = new ArrayList<>();
    private Object selectedItem;
    private int currentPage;
    private boolean moreAvailable;
    private String searchTerm = "";

    public CallListPaginationPresenterImpl(PaginationView view, CallListPaginationInteractorImpl interactor, CardListAdapter listAdapter,
                                           List<?> items, boolean billingCycleMode, String productId, String nonce) {
        super(view, null, interactor);
        this.listAdapter = listAdapter;
        this.items = items;
        this.billingCycleMode = billingCycleMode;
        this.productId = productId;
        this.nonce = nonce;
        // Starts on the first month or cycle; with an empty list nothing is selected and
        // getSelectedItem returns null.
        this.selectedItem = items.isEmpty() ? null : items.get(0);
    }

    /** The label of a month (paired with it) or of a billing cycle. */
    public static String getLabel(Object item) {
        // Anything that is not a BillingCycle is cast to Pair and its second element to String, so
        // other item types throw ClassCastException.
        return item instanceof BillingCycle ? ((BillingCycle) item).getLabel() : (String) ((Pair<?, ?>) item).second;
    }

    /** Shows the first page of the month or cycle of the label with the filters chosen. */
    @Override
    public void filterCards(String str) {
        // No break: when several items share the label, the last one wins. An unknown label keeps
        // the previous selection but still reloads.
        for (Object item : items) {
            if (getLabel(item).equals(str)) {
                selectedItem = item;
            }
        }
        // Page and calls are reset before the refresh, so the new selection's first page does not
        // append to the old calls.
        currentPage = 0;
        calls.clear();
        mInteractor.subscribeToCallList();
        mInteractor.refresh(true);
    }

    /** Loads the page after the last one shown. */
    public void loadNextPage() {
        // Incremented before refresh(false), because the interactor reads the page through
        // getCurrentPage.
        currentPage++;
        mInteractor.refresh(false);
    }

    @Override
    public void searchCards(String str) {
        // Null becomes an empty term, and contains("") is true for every number, so every loaded
        // call that has a number shows.
        searchTerm = str == null ? "" : str.trim();
        showCalls();
    }

    @Override
    public void collapseCards() {
        mView.hideFilters();
    }

    @Override
    public void showEmptyView() {
        if (mView.isFilterApplied()) {
            mView.getCardListener().showFilterCard(FilterType.EMPTY_MONTH_FILTER);
        }
        mView.showEmptyCards();
    }

    @Override
    public CardListAdapter getListAdapter() {
        return listAdapter;
    }

    @Override
    public void showError() {
        // Loading ends before the error reaches the card listener.
        hideLoading();
        mView.getCardListener().showError();
    }

    @Override
    public void showItems(List<CallItem> list, boolean isMoreAvailable) {
        // Pages are appended, never replaced; only filterCards clears them.
        calls.addAll(list);
        moreAvailable = isMoreAvailable;
        showCalls();
    }

    /** Shows the calls loaded that hold the search term in their number. */
    private void showCalls() {
        List<BaseItem> found = new ArrayList<>();
        for (CallItem call : calls) {
            // Calls without a number never show. Example: the term "12" keeps "0612345" but drops
            // "0698".
            if (call.getNumber() != null && call.getNumber().contains(searchTerm)) {
                found.add(new BaseItem<>(call));
            }
        }
        if (found.isEmpty()) {
            showEmptyView();
            return;
        }
        // A non-empty result hides any empty-month filter card shown earlier.
        mView.getCardListener().hideFilterCard();
        mView.setCards(found, moreAvailable);
    }

    @Override
    public void showLoading() {
        mView.addCard(new LoadingItemViewModel());
    }

    @Override
    public void hideLoading() {
        mView.refreshCards();
    }

    @Override
    public Object getSelectedItem() {
        return selectedItem;
    }

    @Override
    public String getCategory() {
        // The category is not stored here; it is read from the view's current filter on each call.
        return mView.getCategoryFilter();
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getNonce() {
        return nonce;
    }

    @Override
    public boolean isBillingCycleMode() {
        return billingCycleMode;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }
}
