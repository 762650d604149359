/*
 * Builds the child views of one company row. bindItem creates five section views in fixed order,
 * company info, pending requests, unpaid bills, usage alerts and ICT services, each keyed by the
 * party id and sharing the view's context and lifecycle event stream, then hands the list to the
 * view.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.companyinfoitem.CompanyInfoItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.ictservicesitem.ICTServicesItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.pendingrequestsitem.PendingRequestsItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.unpaidbillsitem.UnpaidBillsItemView;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.usagealertsitem.UsageAlertsItemView;

import java.util.ArrayList;
import java.util.List;

public final class CompanyOverviewItemPresenterImpl extends BasePresenter<CompanyOverviewItemContract.CompanyOverviewItemContractView, Object, Object> implements CompanyOverviewItemContract.CompanyOverviewItemPresenter {

    public CompanyOverviewItemPresenterImpl(CompanyOverviewItemContract.CompanyOverviewItemContractView view) {
        // Only the view is given; there is no router or interactor.
        super(view);
    }

    @Override
    public void bindItem(final CompanyOverviewItem.CompanyOverviewItemData item) {
        ErrorLogger.log("service bind: " + item.getParty().getId());

        // Fresh views are built on every bind and nothing from an earlier bind is reused; the
        // party must be non-null, because its id is read at once for logging.
        List<View> views = new ArrayList<>();
        views.add(new CompanyInfoItemView(mView.getViewContext(), item.getParty().getName(), item.getParty().getId(), mView.getEvents()));
        views.add(new PendingRequestsItemView(mView.getViewContext(), item.getParty().getId(), item.getAdminPartyId(), mView.getEvents()));
        views.add(new UnpaidBillsItemView(mView.getViewContext(), item.getParty().getId(), mView.getEvents()));
        views.add(new UsageAlertsItemView(mView.getViewContext(), item.getParty().getId(), mView.getEvents()));
        views.add(new ICTServicesItemView(mView.getViewContext(), item.getParty().getId(), item.getAssetId(), mView.getEvents()) );
        mView.showItems(views);
    }
}
