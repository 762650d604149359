/*
 * Loads call-list pages for the pagination presenter and turns the stream of results into
 * presenter calls. subscribeToCallList attaches once to the repository's call-list stream and
 * delivers updates on the main thread. handleCallListData maps each status to showError,
 * showLoading or showItems. refresh combines the filter selections, the presenter's selected month
 * or billing cycle and its current page into one service fetch. The three filter getters share
 * joinFilterValues, which builds a comma-separated string from a filter group's options.
 */
package app.resources;

import app.resources.FilterGroups.FilterOption;
import app.resources.PaginationContract.PaginationInteractor;
import app.resources.PaginationContract.PaginationPresenter;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCycle;
import com.meldalio.oneapp.service.data.entities.calllist.CallList;
import com.meldalio.oneapp.service.data.entities.calllist.CallListMonth;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

public final class CallListPaginationInteractorImpl extends BaseInteractor<PaginationPresenter> implements PaginationInteractor {
    protected CallListService billingService;
    protected ProfileRepository callListRepository;
    protected IServiceCmsSettings settings;

    public CallListPaginationInteractorImpl(CallListService callListService, ProfileRepository profileRepository, IServiceCmsSettings iServiceCmsSettings) {
        this.billingService = callListService;
        this.callListRepository = profileRepository;
        this.settings = iServiceCmsSettings;
    }

    @Override
    public final void subscribeToCallList() {
        // Once the composite holds any disposable, later calls return here, so repeated calls
        // never attach a second observer to the stream.
        if (this.mCompositeDisposable.size() > 0) {
            return;
        }
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        // The stream is a Subject held by the repository, so values pushed into it reach this
        // subscriber.
        Subject callListStream = this.callListRepository.callListStream;
        // Observe on the I/O scheduler and deliver updates on the main thread
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        Observable observable3 = new ObservableSubscribeOn<>(callListStream, scheduler);
        Function function = RxJavaPlugins.getOnObservableAssembly();
        Observable observable32 = function != null ? RxJavaPlugins.onAssembly((Observable) observable3) : observable3;
        Scheduler mainThread = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // With delayError false, an error is delivered as soon as it arrives, ahead of any queued
        // items. bufferSize is RxJava's default queue size.
        Observable observable33 = new ObservableObserveOn<>(observable32, mainThread, false, bufferSize);
        Function function2 = RxJavaPlugins.getOnObservableAssembly();
        // Items go to CallListDataConsumer and errors go to CallListErrorConsumer. Completion and
        // on-subscribe do nothing.
        mCompositeDisposable.add((function2 != null ? RxJavaPlugins.onAssembly((Observable) observable33) : observable33)
                .subscribe(new CallListDataConsumer(this), CallListErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public final void refresh(boolean forceRefresh) {
        // The base refresh runs first, before any filter check can return early.
        super.refresh(forceRefresh);
        // If any of the three groups yields an empty string, no request is made and an empty list
        // is shown. Example: status options a and b, both unselected, plus a last option give "",
        // which clears the list. With a selected they give "a" and the fetch goes ahead.
        if ((joinFilterValues(FilterGroups.getStatusFilter().getItems(), true, false) != null && joinFilterValues(FilterGroups.getStatusFilter().getItems(), true, false).equals("")) || ((joinFilterValues(FilterGroups.getTypeFilter().getItems(), true, false) != null && joinFilterValues(FilterGroups.getTypeFilter().getItems(), true, false).equals("")) || (joinFilterValues(FilterGroups.getDirectionFilter().getItems(), true, false) != null && joinFilterValues(FilterGroups.getDirectionFilter().getItems(), true, false).equals("")))) {
            ((PaginationPresenter) this.mPresenter).showItems(new ArrayList(), false);
            return;
        }
        // In billing-cycle mode the selected item must be a BillingCycle. Otherwise it must be a
        // Pair whose first element is a CallListMonth, or the casts throw.
        if (((PaginationPresenter) this.mPresenter).isBillingCycleMode()) {
            BillingCycle billingCycle = (BillingCycle) ((PaginationPresenter) this.mPresenter).getSelectedItem();
            // Filter values are passed with nullIfAllSelected set, so a group with every option
            // selected sends null. The page size comes from CMS settings.
            this.billingService.fetchBillingCyclePage(((PaginationPresenter) this.mPresenter).getProductId(), ((PaginationPresenter) this.mPresenter).getCategory(), ((PaginationPresenter) this.mPresenter).getNonce(), getDirectionFilterValue(true, false), getTypeFilterValue(true, false), getStatusFilterValue(true, false), billingCycle.getId(), ((PaginationPresenter) this.mPresenter).getCurrentPage(), this.settings.getCallList().getCallListPageCount(), forceRefresh);
            return;
        }
        Pair pair = (Pair) ((PaginationPresenter) this.mPresenter).getSelectedItem();
        // The month path sends a month and year instead of a cycle id, and it passes no page size.
        this.billingService.fetchCallListPage(((PaginationPresenter) this.mPresenter).getProductId(), ((PaginationPresenter) this.mPresenter).getCategory(), ((PaginationPresenter) this.mPresenter).getNonce(), getDirectionFilterValue(true, false), getTypeFilterValue(true, false), getStatusFilterValue(true, false), ((CallListMonth) pair.first).getMonth(), ((CallListMonth) pair.first).getYear(), ((PaginationPresenter) this.mPresenter).getCurrentPage(), forceRefresh);
    }

    @Override
    public final String getDirectionFilterValue(boolean nullIfAllSelected, boolean useAnalyticsValue) {
        return joinFilterValues(FilterGroups.getDirectionFilter().getItems(), nullIfAllSelected, useAnalyticsValue);
    }

    @Override
    public final String getTypeFilterValue(boolean nullIfAllSelected, boolean useAnalyticsValue) {
        return joinFilterValues(FilterGroups.getTypeFilter().getItems(), nullIfAllSelected, useAnalyticsValue);
    }

    @Override
    public final String getStatusFilterValue(boolean nullIfAllSelected, boolean useAnalyticsValue) {
        return joinFilterValues(FilterGroups.getStatusFilter().getItems(), nullIfAllSelected, useAnalyticsValue);
    }

    // Joins the selected options except the last one; null if every one is selected and nullIfAllSelected is set.
    private static String joinFilterValues(List<FilterOption> list, boolean nullIfAllSelected, boolean useAnalyticsValue) {
        // Zero or one option gives null, because the loop below never examines the last option and
        // so would see nothing.
        if (list.size() <= 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean allSelected = true;
        for (int i = 0; i < list.size() - 1; i++) {
            // useAnalyticsValue chooses each option's analytics form instead of its request value.
            String value = useAnalyticsValue ? list.get(i).getAnalyticsValue() : list.get(i).getValue();
            if (!list.get(i).isSelected()) {
                allSelected = false;
            } else if (list.get(i).isSelected() && value != null && !value.isEmpty()) {
                sb.append(value);
                sb.append(",");
            }
        }
        // Example: options x (selected), y (selected) and a last option give null when
        // nullIfAllSelected is true and "x,y" when it is false. If y is unselected, the result is
        // "x".
        if (allSelected && nullIfAllSelected) {
            return null;
        }
        // Reached when no examined option adds a value, for example when none is selected. refresh
        // treats this as a request for an empty list.
        if (sb.length() == 0) {
            return "";
        }
        // Drops the trailing comma left after the last appended value.
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Statuses are checked in the order error, loading, success, and a status matching none of
     * them is ignored.
     */
    static void handleCallListData(CallListPaginationInteractorImpl interactor, StreamDataWithMeta meta) {
        if (meta.hasStatus(StreamData.Status.ERROR)) {
            PaginationPresenter paginationPresenter = interactor.mPresenter;
            meta.getThrowable();
            paginationPresenter.showError();
            return;
        }
        if (meta.hasStatus(StreamData.Status.LOADING)) {
            interactor.mPresenter.showLoading();
            return;
        }
        // A null item list becomes an empty list. More pages are reported only when the response
        // carries a non-null next page.
        if (meta.hasStatus(StreamData.Status.SUCCESS)) {
            ((PaginationPresenter) interactor.mPresenter)
                    .showItems(((CallList) meta.getData()).getItems() == null ? new ArrayList()
                    : ((CallList) meta.getData()).getItems(), ((CallList) meta.getData()).getNextPage() != null);
        }
    }
}
