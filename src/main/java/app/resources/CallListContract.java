/*
 * Groups the four roles of the call-list screen. The view shows loading, errors and filters, and
 * the router builds cards. The presenter drives billing-cycle loading and holds card state, and
 * the interactor fetches billing cycles for the presenter.
 */
package app.resources;

import app.resources.FilterCardContract.FilterType;
import app.resources.FilterGroups.FilterGroup;

import androidx.fragment.app.FragmentManager;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import java.util.List;

import io.reactivex.Observable;

public final class CallListContract {

    public interface CallListView extends BaseView2<CallListPresenter> {

        void setLoading(boolean isLoading);

        DetailedProduct getProduct();

        void setFilter(FilterCriteria filterCriteria);

        void setAdapter(FilterAdapter adapter);

        Pin getPin();

        void showError();
    }

    public interface CallListRouter extends BaseCmdFactory {

        /**
         * The item list is untyped because callers pass either month/label pairs or billing
         * cycles, and the same card type takes both.
         */
        CallListItem createCallListCard(String contractId, ServiceItem serviceType, String nonce, Observable<LifecycleEvent> lifecycleObservable, CallListCardAdapter.Listener listListener, CallListCardListener cardListener, List<?> items, FragmentManager fragmentManager, FilterAdapter adapter, FilterGroup statusFilter, FilterGroup typeFilter, FilterGroup directionFilter, boolean isFilterAllowed, boolean isSearchAllowed);

        CallListItem createEmptyMonthFilter(FilterType filterType);
    }

    public interface CallListPresenter extends BaseView, CallListCardAdapter.Listener, CardCallback {

        boolean hasMoreItems();

        boolean isLoading();

        /**
         * The interactor casts the returned stream to a SingleTransformer and applies it to its
         * billing-cycle Single before subscribing.
         */
        ConsentStream<BillingCyclesResponse> fetchBillingCycles();

        void showBillingCycles(BillingCyclesResponse billingCyclesResponse);

        /**
         * Requests a load only when the billing-cycle flow is enabled. The answer comes back
         * through showBillingCycles.
         */
        void requestBillingCycles();

        void reloadCards();
    }

    public interface CallListInteractor extends Interactor<CallListPresenter> {

        /**
         * cycleCount caps how many cycles are requested, and the presenter takes this count from
         * CMS settings.
         */
        void loadBillingCycles(String billingAccountId, int cycleCount);
    }
}
