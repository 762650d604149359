/*
 * Shows the overview tab once the presenter has data. onViewCreated finds the loading, error,
 * service and campaign containers and then starts the presenter, which calls back into
 * showLoading, showError, showServices, showCampaigns and showCompanyOverview. Each of these show
 * methods rebuilds its container from scratch, so repeated calls replace content instead of adding
 * to it. The campaign buttons pass the service's id and its owner to the screens they open.
 */
package com.meldalio.oneapp.service.components.landing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;
import com.meldalio.oneapp.core.data.entity.ICompany;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import com.meldalio.oneapp.service.components.benefits.component.benefitslanding.BenefitsLandingActivity;
import com.meldalio.oneapp.service.components.dashboard.companyoverview.CompanyOverviewFragment;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.RelatedParty;
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;
import java.util.Map;

import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.HomeFragment;
import app.resources.LanguageService;
import app.resources.Logger3;
import app.resources.ServiceBuilder;
import app.resources.ServiceItem;
import app.resources.ServiceLandingPresenter;
import app.resources.ServiceListItemModel;
import app.resources.Strings;

import javax.inject.Inject;

/**
 * The home's overview tab: the profile's services, the first as the primary card and the others
 * as secondary rows, each with its consumption, the entries to the campaigns the services take part
 * in, and the company overview for a business profile.
 */
public class ServiceLandingFragment extends HomeFragment<ServiceLandingPresenter> {
    @Inject
    public ServiceBuilder mServiceBuilder;

    private View loading;
    private View error;
    private LinearLayout primaryServices;
    private LinearLayout secondaryServices;
    private LinearLayout campaigns;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Strings.Layout.SERVICE_LANDING, container, false);
    }

    /**
     * mServiceBuilder is read right after the visit, so the visit must already have set it.
     */
    @Override
    public void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).visit(this);
        mServiceBuilder.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loading = view.findViewById(com.meldalio.telekomme.R.id.dashboard_landing_loading);
        error = view.findViewById(com.meldalio.telekomme.R.id.dashboard_landing_error);
        primaryServices = view.findViewById(com.meldalio.telekomme.R.id.dashboard_primary_services);
        secondaryServices = view.findViewById(com.meldalio.telekomme.R.id.dashboard_secondary_services);
        campaigns = view.findViewById(com.meldalio.telekomme.R.id.dashboard_campaigns);
        // The views are looked up before the presenter starts, because its callbacks write to
        // them.
        mPresenter.start();
    }

    /**
     * Showing the loading indicator hides any earlier error; hiding it leaves the error as it was.
     */
    public void showLoading(boolean visible) {
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            error.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the loading indicator as it is, so it is hidden only through showLoading(false).
     */
    public void showError() {
        error.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds both lists. Each primary item becomes a card and each secondary item a row, and
     * each is bound to this fragment's lifecycle before it is bound to its data.
     */
    public void showServices(List<ServiceItem> primary, List<ServiceItem> secondary, Map<String, ExtraData> extras) {
        primaryServices.removeAllViews();
        secondaryServices.removeAllViews();
        for (ServiceItem item : primary) {
            PrimaryServiceListItemView card = new PrimaryServiceListItemView(getContext());
            primaryServices.addView(card);
            card.bindToLifecycle(getLifecycleObservable());
            card.bind(item);
        }
        for (ServiceItem item : secondary) {
            SecondaryServiceListItemView row = new SecondaryServiceListItemView(getContext());
            secondaryServices.addView(row);
            ServiceListItemModel model = new ServiceListItemModel();
            model.item = item;
            // Looked up by the asset's id. A service with no entry in extras gets null details,
            // and extras itself must not be null.
            model.details = extras.get(item.asset.getId());
            row.bindToLifecycle(getLifecycleObservable());
            row.bind(model);
        }
    }

    /**
     * commitNow adds the fragment synchronously, so a later call finds it by id and does not add a
     * second copy.
     */
    public void showCompanyOverview() {
        if (getChildFragmentManager().findFragmentById(com.meldalio.telekomme.R.id.dashboard_company_overview) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(com.meldalio.telekomme.R.id.dashboard_company_overview, new CompanyOverviewFragment()).commitNow();
        }
    }

    /**
     * A button to the benefits of each service's benefit campaign and to each service's Magenta offer.
     */
    public void showCampaigns(List<ManageableAsset> assets) {
        // Rebuilt on each call. One asset can add no button, one or two, with the benefits button
        // first.
        campaigns.removeAllViews();
        for (ManageableAsset asset : assets) {
            if (asset.getBenefitCampaignId() != null) {
                // The owner id is null when the asset lists no owner.
                addCampaign(com.meldalio.telekomme.R.string.benefits_title, new Intent(getContext(), BenefitsLandingActivity.class)
                        .putExtra("campaignId", asset.getBenefitCampaignId()).putExtra("subscriptionId", asset.getId())
                        .putExtra("customerId", owner(asset)));
            }
            if (asset.getProductOfferId() != null) {
                // The offer button sends the same owner lookup as userPartyId, with the upgrade
                // type fixed to P2A.
                addCampaign(com.meldalio.telekomme.R.string.OFFER_HEADER, new Intent(getContext(), MagentaOffersBannerActivity.class)
                        .putExtra("productOfferId", asset.getProductOfferId()).putExtra("userPartyId", owner(asset))
                        .putExtra("type", IMagentaUpgrade.Type.P2A.name()));
            }
        }
    }

    /**
     * The intent is built once, when the button is made, and started on each tap.
     */
    private void addCampaign(int title, Intent intent) {
        AppButton button = new AppButton(getContext());
        button.setText(getString(title));
        button.setOnClickListener(v -> startActivity(intent));
        campaigns.addView(button);
    }

    /**
     * Returns the id of the first related party whose role is OWNER. It returns null when the list
     * is null or has no owner; with two owners, the first one wins.
     */
    private static String owner(ManageableAsset asset) {
        if (asset.getRelatedParties() != null) {
            for (RelatedParty party : asset.getRelatedParties()) {
                if (party.getRole() == ICompany.Role.OWNER) {
                    return party.getId();
                }
            }
        }
        return null;
    }

    @Override
    public AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.OVERVIEW;
    }

    @Override
    public HomeFragment.TabType getDefaultTab() {
        return HomeFragment.TabType.OVERVIEW;
    }

    /**
     * Only logs; the tab's data is not loaded again here.
     */
    @Override
    public void reloadData() {
        Logger3.log("ServiceLandingFragment :: reloadData");
    }

    /**
     * The title is fixed text and is not looked up through the language service.
     */
    @Override
    public CharSequence getTabTitle(LanguageService languageService) {
        return "Overview";
    }
}
