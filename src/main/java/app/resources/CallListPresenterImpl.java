/*
 * Drives the call-list screen by owning the cards shown through a FilterAdapter and building the
 * call-list card. With the billing-cycle flow off, onCreate builds that card from the last
 * lastMonthCount months. With the flow on, requestBillingCycles starts a load and
 * showBillingCycles builds the card from the response. The cards list is shared with
 * filterAdapter, so changing it and then calling notifyDataSetChanged updates the screen. Loading,
 * paging, search and reload are delegated to the current call-list card.
 */
package app.resources;

import android.content.Context;

import app.resources.CallListContract.CallListInteractor;
import app.resources.CallListContract.CallListPresenter;
import app.resources.CallListContract.CallListRouter;
import app.resources.CallListContract.CallListView;
import app.resources.FilterCardContract.FilterType;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCycle;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;
import com.meldalio.oneapp.service.data.entities.calllist.CallListMonth;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class CallListPresenterImpl extends BasePresenter<CallListView, CallListRouter, CallListInteractor> implements CallListPresenter, CallListCardListener {
    private EmptyMonthFilterCard emptyMonthFilter;
    private FilterAdapter filterAdapter;
    protected int lastMonthCount;
    private CallListCardAdapter mCallListCardAdapter;
    protected DateFormatUtil monthFormatter;
    private String nonce;
    protected IServiceCmsSettings settings;
    /**
     * Backing list of filterAdapter. showFilterCard and hideFilterCard treat the filter card as
     * present only when it is the last element.
     */
    List<CallListItem> cards = new ArrayList();
    protected LanguageService languageService;

    public CallListPresenterImpl(CallListView callListView, CallListRouter callListRouter, CallListInteractor callListInteractor, LanguageService languageService, DateFormatUtil dateFormatUtil, IServiceCmsSettings iServiceCmsSettings) {
        super(callListView, callListRouter, callListInteractor);
        this.languageService = languageService;
        this.monthFormatter = dateFormatUtil;
        this.settings = iServiceCmsSettings;
        // A CMS value of 0 falls back to 12 months.
        this.lastMonthCount = iServiceCmsSettings.getCallList().getLastMonthCount() != 0 ? this.settings.getCallList().getLastMonthCount() : 12;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Created once here and reused by showFilterCard and hideFilterCard, so the list holds at
        // most this one filter instance.
        this.emptyMonthFilter = (EmptyMonthFilterCard) ((CallListRouter) this.mRouter).createEmptyMonthFilter(FilterType.EMPTY_MONTH_FILTER);
        this.emptyMonthFilter.setCardListener(this);
        // The nonce is null when the view has no pin, and it is passed to every call-list card
        // built later.
        this.nonce = ((CallListView) this.mView).getPin() == null ? null : ((CallListView) this.mView).getPin().getNonce();
        // The adapter wraps the same cards list, so cards added later appear after
        // notifyDataSetChanged.
        this.filterAdapter = new FilterAdapter(this.cards, this.mLifecycleObservable);
        ((CallListView) this.mView).setAdapter(this.filterAdapter);
        // In billing-cycle mode no card is built here, and showBillingCycles creates one after the
        // cycles load.
        if (this.settings.getCallList().isBillingCycleFlowEnabled()) {
            return;
        }
        CallListRouter callListRouter = (CallListRouter) this.mRouter;
        String id = ((CallListView) this.mView).getProduct().getId();
        ServiceItem category = ((CallListView) this.mView).getProduct().getCategory();
        String str = this.nonce;
        Observable<LifecycleEvent> observable3 = this.mLifecycleObservable;
        DateTime dateTimeNow = new DateTime();
        ArrayList arrayList = new ArrayList();
        // Months are listed newest first, stepping back one month at a time. Example: with a count
        // of 3 at month 2 of year Y, the list is months 2 and 1 of Y, then month 12 of Y-1.
        for (int i = 0; i < this.lastMonthCount; i++) {
            arrayList.add(new CallListMonth(dateTimeNow.getYear(), dateTimeNow.getMonthOfYear()));
            dateTimeNow = dateTimeNow.minusMonths(1);
        }
        // The presenter serves as both the adapter listener and the card listener of the new card.
        this.mCallListCardAdapter = (CallListCardAdapter) callListRouter.createCallListCard(id, category, str, observable3, this, this, buildMonthItems(arrayList), ((CallListScreen) this.mView).getFragmentManager(), this.filterAdapter, FilterGroups.getStatusFilter(), FilterGroups.getTypeFilter(), FilterGroups.getDirectionFilter(), this.settings.getCallList().isFilterActionEnabled(), this.settings.getCallList().isSearchActionEnabled());
        this.cards.add(this.mCallListCardAdapter);
    }

    @Override
    public final ConsentStream<BillingCyclesResponse> fetchBillingCycles() {
        // The factory is initialized before create is called on it.
        DetailsViewFactory.initialize();
        // The factory gets a BillingCycleRunnable that calls requestBillingCycles again, and the
        // interactor applies the returned wrapper to its billing-cycle Single.
        return DetailsViewFactory.create(((CallListView) this.mView).getViewContext(), new BillingCycleRunnable(this), Schedulers.io(), new Action("Action.CloseHost"), true);
    }

    @Override
    public final void requestBillingCycles() {
        // Does nothing when the billing-cycle flow is off, because onCreate has already built the
        // month-based card.
        if (!this.settings.getCallList().isBillingCycleFlowEnabled()) {
            return;
        }
        if (((CallListView) this.mView).getProduct() != null) {
            String billingAccountId = ((CallListView) this.mView).getProduct().getBillingAccountId();
            // A missing product and a null or empty billing account id both end in the same log
            // message, without any load. On the load path, showBillingCycles switches loading off
            // again.
            if (billingAccountId != null && !billingAccountId.isEmpty()) {
                ((CallListView) this.mView).setLoading(true);
                ((CallListInteractor) this.mInteractor).loadBillingCycles(((CallListView) this.mView).getProduct().getBillingAccountId(), this.settings.getCallList().getBillingCycleCount());
                return;
            }
        }
        Logger3.log("Product is null");
    }

    @Override
    public final void showBillingCycles(BillingCyclesResponse billingCyclesResponse) {
        ((CallListView) this.mView).setLoading(false);
        // Loading has already been cleared above, so the indicator stops even when a null response
        // or an empty cycle list adds no card.
        if (billingCyclesResponse == null || billingCyclesResponse.getBillingCycles().isEmpty()) {
            Logger3.log("billing cycles empty");
            return;
        }
        CallListRouter callListRouter = (CallListRouter) this.mRouter;
        String id = ((CallListView) this.mView).getProduct().getId();
        ServiceItem category = ((CallListView) this.mView).getProduct().getCategory();
        String str = this.nonce;
        Observable<LifecycleEvent> observable3 = this.mLifecycleObservable;
        List<BillingCycle> billingCycles = billingCyclesResponse.getBillingCycles();
        CallListScreen callListScreen = (CallListScreen) this.mView;
        // The billing cycles themselves become the card's items, unlike the month/label pairs used
        // in onCreate.
        CallListCardAdapter callListCardAdapter = (CallListCardAdapter) callListRouter.createCallListCard(id, category, str, observable3, this, this, billingCycles, callListScreen.getFragmentManager(), this.filterAdapter, FilterGroups.getStatusFilter(), FilterGroups.getTypeFilter(), FilterGroups.getDirectionFilter(), this.settings.getCallList().isFilterActionEnabled(), this.settings.getCallList().isSearchActionEnabled());
        this.mCallListCardAdapter = callListCardAdapter;
        // Each successful response appends another card and makes it the current one, while cards
        // from earlier responses stay in the list.
        this.cards.add(callListCardAdapter);
        this.filterAdapter.notifyDataSetChanged();
    }

    /**
     * Pairs each month with a display label and keeps input order. The label formats the first day
     * of that month at midnight, using the pattern string stored under MONTH_FORMAT_KEY.
     */
    private List<Pair<CallListMonth, String>> buildMonthItems(List<CallListMonth> list) {
        ArrayList arrayList = new ArrayList();
        for (CallListMonth callListMonth : list) {
            DateFormatUtil dateFormatUtil = this.monthFormatter;
            int formatKey = Keys.Strings.MONTH_FORMAT_KEY;
            arrayList.add(new Pair(callListMonth, dateFormatUtil.format(dateFormatUtil.languageService.getString(formatKey, new Object[0]), new DateTime(callListMonth.getYear(), callListMonth.getMonth(), 1, 0, 0)).toString()));
        }
        return arrayList;
    }

    /**
     * isLoading, hasMoreItems and reloadCards read the current card without a null check, so a
     * card must already exist. In billing-cycle mode one exists only after showBillingCycles.
     */
    @Override
    public final boolean isLoading() {
        return this.mCallListCardAdapter.loading;
    }

    @Override
    public final boolean hasMoreItems() {
        return this.mCallListCardAdapter.hasMoreItems;
    }

    @Override
    public final void reloadCards() {
        this.mCallListCardAdapter.reload();
    }

    @Override
    public final void applyFilter(FilterCriteria filterCriteria) {
        ((CallListView) this.mView).setFilter(filterCriteria);
    }

    @Override
    public final void showError() {
        ((CallListView) this.mView).showError();
    }

    @Override
    public final void showFilterCard(FilterType filterType) {
        List<CallListItem> list = this.cards;
        // Expects at least one card in the list. If the filter card is already last, only its type
        // changes, so this method never appends a second trailing filter card.
        if (list.get(list.size() - 1) instanceof EmptyMonthFilterCard) {
            this.emptyMonthFilter.setFilterType(filterType);
            return;
        }
        this.emptyMonthFilter.setAdapter(this.filterAdapter);
        this.emptyMonthFilter.setFilterType(filterType);
        this.cards.add(this.emptyMonthFilter);
        this.filterAdapter.notifyDataSetChanged();
    }

    @Override
    public final void hideFilterCard() {
        // Only a trailing filter card is removed. One followed by a newer call-list card stays in
        // the list.
        if (this.cards.size() == 0) {
            return;
        }
        List<CallListItem> list = this.cards;
        if (list.get(list.size() - 1) instanceof EmptyMonthFilterCard) {
            this.cards.remove(this.emptyMonthFilter);
            this.filterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void filterCards(String str) {
        CallListCardAdapter callListCardAdapter = this.mCallListCardAdapter;
        // The field is null until a call-list card has been built, so filtering before then does
        // nothing.
        if (callListCardAdapter != null) {
            callListCardAdapter.filterCards(str);
        }
    }

    @Override
    public final void collapseCards() {
        CallListCardAdapter callListCardAdapter = this.mCallListCardAdapter;
        if (callListCardAdapter != null) {
            callListCardAdapter.collapseCards();
        }
    }

    @Override
    public final void searchCards(String str) {
        // Unlike filterCards and collapseCards, this method needs a card to exist already.
        this.mCallListCardAdapter.searchCards(str);
        Logger3.log("Search Term is : " + str);
    }
}
