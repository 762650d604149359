/*
 * Creates the two kinds of cards the call-list presenter adds to its list, the call-list card and
 * the empty-month filter card, and passes the router's inherited context into each.
 */
package app.resources;

import android.content.Context;

import app.resources.CallListContract.CallListRouter;
import app.resources.FilterCardContract.FilterType;
import app.resources.FilterGroups.FilterGroup;

import androidx.fragment.app.FragmentManager;

import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;

import java.util.List;

import io.reactivex.Observable;

public final class CallListRouterImpl extends BaseRouter implements CallListRouter {
    public CallListRouterImpl(Context context) {
        super(context);
    }

    @Override
    public final CallListItem createCallListCard(String contractId, ServiceItem serviceItem, String nonce, Observable<LifecycleEvent> observable3, CallListCardAdapter.Listener listener, CallListCardListener callListCardListener, List<?> list, FragmentManager fragmentManager, FilterAdapter filterAdapter, FilterGroup statusFilter, FilterGroup typeFilter, FilterGroup directionFilter, boolean isFilterAllowed, boolean isSearchAllowed) {
        // Every argument passes straight through. The list holds month/label pairs or billing
        // cycles, depending on which presenter path called.
        return new CallListCardAdapter(this.mContext, contractId, serviceItem, nonce, observable3, listener, callListCardListener, list, fragmentManager, filterAdapter, statusFilter, typeFilter, directionFilter, isFilterAllowed, isSearchAllowed);
    }

    @Override
    public final CallListItem createEmptyMonthFilter(FilterType filterType) {
        // The filter type given here is only the starting one, and the presenter changes it later
        // through setFilterType.
        return new EmptyMonthFilterCard(this.mContext, filterType);
    }
}
