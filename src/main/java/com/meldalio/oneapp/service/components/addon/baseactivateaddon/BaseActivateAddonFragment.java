/*
 * Base activation sheet for add-on offers. with stores the offer and product as arguments,
 * onCreate reads them back, and onCreateView shows loading and posts an ApplyOfferPlanTask with
 * the offer and plan. The presenter answers through showSummary, which fills in the name and price
 * and enables the action, or through hideSummary, which leaves the action disabled. The offer,
 * plan, product and consumptionValues fields are state shared between these view callbacks and the
 * presenter's getter calls.
 */
package com.meldalio.oneapp.service.components.addon.baseactivateaddon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.core.data.entity.PriceDescription;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.data.entities.service.ConsumptionValues;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ProductOrderRequest;

import java.util.Collections;
import java.util.List;

import app.R;
import app.resources.ActivateAddonContract;
import app.resources.ActivationContract;
import app.resources.AlertManager;
import app.resources.AnalyticsConfig;
import app.resources.AppEnvironment;
import app.resources.ApplyOfferPlanTask;
import app.resources.BaseMvpFragment;
import app.resources.BenefitsServiceBuilder;
import app.resources.DateFormatUtil;
import app.resources.HashUtil;
import app.resources.PriceIndex;
import app.resources.RefreshContentTask;
import app.resources.ServiceItem;
import app.resources.SummaryType;

/**
 * The activation sheet of an add-on offer of a product: the offer, its price and the action that
 * activates it. The presenter shows the summary once the product's add-ons are read.
 */
public abstract class BaseActivateAddonFragment<P extends ActivateAddonContract.ActivateAddonPresenterState>
        extends BaseMvpFragment<P> implements ActivateAddonContract.ActivateAddonPresenterView<P> {
    private static final String ARG_OFFER = "BaseActivateAddonFragment.Offer";
    private static final String ARG_PRODUCT = "BaseActivateAddonFragment.Product";

    public BenefitsServiceBuilder mBuilder;
    public DateFormatUtil mDateFormatUtil;
    public AppEnvironment mEnvironment;
    public AnalyticsConfig mCipherTool;
    public HashUtil mHashTool;
    public AlertManager mAlertManager;
    public ActivationContract.Router mRouter;

    /**
     * A null offer or plan means nothing is selected, and isSelectionValid, getSelectedOfferName
     * and getSelectedPlanId check for that. plan starts as null because with stores only the offer
     * and product.
     */
    private Offer offer;
    private Plan plan;
    private Product product;
    private ConsumptionValues consumptionValues;
    private TextView name;
    private TextView price;
    private Button action;
    private View progress;

    /** Sets the offer of the sheet and its product in the arguments, which onCreate reads, also for a recreated sheet. */
    public <T extends BaseActivateAddonFragment<P>> T with(Offer offer, Product product) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_OFFER, offer);
        arguments.putSerializable(ARG_PRODUCT, product);
        setArguments(arguments);
        // This is an unchecked cast to the caller's type, so a wrong target type fails only where
        // the result is assigned, with a ClassCastException.
        return (T) this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These are read before super.onCreate, so the fields are set even if that call already
        // uses them. requireArguments throws IllegalStateException for a sheet made without with.
        offer = (Offer) requireArguments().getSerializable(ARG_OFFER);
        product = (Product) requireArguments().getSerializable(ARG_PRODUCT);
        super.onCreate(savedInstanceState);
    }

    /** Selects the offer and plan and has the presenter show them. */
    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void applyOfferPlan(BaseActivateAddonFragment<P> fragment, Offer offer, Plan plan) {
        // Stores the selection before asking the presenter, so any getter it calls back already
        // sees the new offer and plan.
        fragment.offer = offer;
        fragment.plan = plan;
        fragment.mPresenter.showOfferPlan(offer, plan);
    }

    /** Shows the summary of the offer and plan selected now. */
    public static <P extends ActivateAddonContract.ActivateAddonPresenterState> void refreshContent(BaseActivateAddonFragment<P> fragment) {
        // With no offer (after clearSelection or resetOffer), nothing is redrawn, so showOfferPlan
        // never receives a null offer from here.
        if (fragment.offer != null) {
            fragment.mPresenter.showOfferPlan(fragment.offer, fragment.plan);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.addon_plan, container, false);
        name = view.findViewById(R.id.addon_plan_name);
        price = view.findViewById(R.id.addon_plan_price);
        progress = view.findViewById(R.id.addon_plan_progress);
        action = view.findViewById(R.id.addon_plan_action);
        action.setText(R.string.addon_activate);
        action.setOnClickListener(v -> mPresenter.onActivateClicked());
        // Starts in loading with the action disabled; in this class, only showSummary enables it
        // again.
        showLoading();
        // The offer the sheet was opened with, once it is laid out.
        view.post(new ApplyOfferPlanTask(this, offer, plan));
        return view;
    }

    /** A sheet is finished by dismissing it. */
    @Override
    public void finish() {
        dismissBottomSheet();
    }

    @Override
    public void clearSelection() {
        offer = null;
        plan = null;
        hideSummary();
    }

    @Override
    public ConsumptionValues getConsumptionValues() {
        return consumptionValues;
    }

    @Override
    public List<ProductOrderRequest.Characteristic> getCharacteristicsList(String offerId) {
        // No characteristics are sent for any offer; the method is not final, so a subclass can
        // override it to supply some.
        return Collections.emptyList();
    }

    @Override
    public String getMsisdn() {
        // Both the number and the subscription id are the product's id.
        return product.getId();
    }

    @Override
    public Offer getOffer() {
        return offer;
    }

    @Override
    public OfferGroupsInfo.Type getOfferGroupsType() {
        return null;
    }

    @Override
    public Plan getPlan() {
        return plan;
    }

    @Override
    public Product getProduct() {
        return product;
    }

    @Override
    public String getSelectedOfferName() {
        return offer == null ? null : offer.getName();
    }

    @Override
    public String getSelectedPlanId() {
        return plan == null ? null : plan.getId();
    }

    @Override
    public String getStatusText() {
        // Returns the button's label, which onCreateView sets to the activate string and nothing
        // here changes.
        return action.getText().toString();
    }

    @Override
    public String getSubscriptionId() {
        return product.getId();
    }

    @Override
    public ServiceItem getLoyaltyWrapper() {
        return null;
    }

    @Override
    public boolean isPriceLoaded() {
        // True once showSummary has set any text, including the free label; TextView.length counts
        // the displayed characters.
        return price.length() > 0;
    }

    @Override
    public boolean isSelectionValid() {
        return offer != null && product != null;
    }

    @Override
    public void resetOffer() {
        // Unlike clearSelection, this keeps the plan, but refreshContent is skipped until an offer
        // is set again.
        offer = null;
        hideSummary();
    }

    @Override
    public void showConsumption(Offer offer, ConsumptionValues consumptionValues) {
        // Stored only so the presenter can read it back through getConsumptionValues; nothing is
        // drawn.
        this.consumptionValues = consumptionValues;
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
        action.setEnabled(false);
    }

    @Override
    public void showProduct(Product product) {
        this.product = product;
        // Redraws through a posted RefreshContentTask after the current frame; getView() is null
        // before onCreateView and after the view is destroyed, so this must be called while the
        // view exists.
        getView().post(new RefreshContentTask(this));
    }

    @Override
    public void showSummary(ServiceItem loyalty, String offerName, String productName, String planId, String statusText,
                            Price planPrice, SummaryType summaryType, PriceIndex priceIndex, String msisdn,
                            boolean loyaltyEnabled, CharSequence description, Plan plan, String planName, Offer offer,
                            PriceDescription priceDescription) {
        // Of all the summary values, only the offer name and the price reach this sheet.
        name.setText(offerName);
        // An offer without a price of its own costs nothing to activate.
        price.setText(planPrice == null ? getString(R.string.addon_free) : planPrice.format());
        progress.setVisibility(View.GONE);
        action.setEnabled(true);
    }

    @Override
    public void hideSummary() {
        progress.setVisibility(View.GONE);
        action.setEnabled(false);
    }
}
