/*
 * Shows one add-on's sheet as the presenter's view. with() stores the add-on and the product in
 * the arguments, and onCreate reads them back. The presenter then fills in the name, price and
 * button label through showPlanAddon, showAddonDetails and showAction. A button tap goes to the
 * presenter's onActionClicked. The layout comes from getLayout, so a subclass can reuse
 * onCreateView with another layout that has the same view ids. The add-on router is kept only in a
 * field.
 */
package com.meldalio.oneapp.service.components.addon.chooseaddonplan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.data.entities.service.OfferingAction;

import java.util.List;

import app.R;
import app.resources.ActivationContract;
import app.resources.AddonPlanContract;
import app.resources.AddonRouter;
import app.resources.BaseItem;
import app.resources.BaseMvpFragment;
import app.resources.ChooseAddonPlanPresenter;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.PlanListContract;
import app.resources.ServiceBuilder;

/**
 * The sheet of one add-on of a product: its name and price, and the action that activates (buys)
 * it or, when it is active, deactivates it.
 */
public class ChooseAddonPlanFragment extends BaseMvpFragment<AddonPlanContract.AddonPlanPresenter>
        implements AddonPlanContract.AddonPlanView {
    /**
     * Keys are prefixed with the class name so they cannot collide with other argument keys.
     */
    private static final String ARG_ADDON = "ChooseAddonPlanFragment.Addon";
    private static final String ARG_PRODUCT = "ChooseAddonPlanFragment.Product";

    /**
     * initPresenter calls inject on this after the visitor's render call, so it must be set by
     * then.
     */
    public ServiceBuilder mServiceBuilder;
    public ActivationContract.Router mRouter;

    private Addon selectedAddon;
    private Product product;
    /**
     * Kept only in memory, not in the arguments, so a sheet the system recreates returns null from
     * getAddonRouter.
     */
    private AddonRouter addonRouter;
    private TextView name;
    private TextView price;
    private Button action;
    private View progress;

    /**
     * Goes through with(), so the arguments are set before the fragment is shown.
     */
    public static ChooseAddonPlanFragment newInstance(Addon addon, Product product, AddonRouter addonRouter) {
        return new ChooseAddonPlanFragment().with(addon, product, addonRouter);
    }

    /**
     * Sets the add-on of the sheet, its product and the screen that opens it; the add-on and the
     * product are kept in the arguments, which onCreate reads, so that a recreated sheet has them again.
     */
    public <T extends ChooseAddonPlanFragment> T with(Addon addon, Product product, AddonRouter addonRouter) {
        this.addonRouter = addonRouter;
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_ADDON, addon);
        arguments.putSerializable(ARG_PRODUCT, product);
        setArguments(arguments);
        // An unchecked cast: T is inferred at the call site, so new
        // DeactivateAddonFragment().with(...) gives back a DeactivateAddonFragment. Naming a type
        // this instance is not throws ClassCastException at the caller.
        return (T) this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so both are set during anything super.onCreate triggers;
        // requireArguments throws IllegalStateException if with() was never called.
        selectedAddon = (Addon) requireArguments().getSerializable(ARG_ADDON);
        product = (Product) requireArguments().getSerializable(ARG_PRODUCT);
        super.onCreate(savedInstanceState);
    }

    /**
     * Whatever layout this returns must contain the addon_plan_name, addon_plan_price,
     * addon_plan_progress and addon_plan_action ids, because onCreateView looks them all up.
     */
    protected int getLayout() {
        return R.layout.addon_plan;
    }

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        mServiceBuilder.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        name = view.findViewById(R.id.addon_plan_name);
        price = view.findViewById(R.id.addon_plan_price);
        progress = view.findViewById(R.id.addon_plan_progress);
        action = view.findViewById(R.id.addon_plan_action);
        // Assumes the injected presenter is a ChooseAddonPlanPresenter; any other presenter fails
        // with ClassCastException on a tap.
        action.setOnClickListener(v -> ((ChooseAddonPlanPresenter) mPresenter).onActionClicked());
        return view;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * This sheet has no plan list, so the call has no effect.
     */
    @Override
    public void setPlanSource(BaseMvpFragment<PlanListContract.Presenter> planSource) {
    }

    @Override
    public void setLoading(boolean enabled) {
        progress.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enable) {
        action.setEnabled(enable);
    }

    /**
     * Both setters drive the same progress view.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        setLoading(visible);
    }

    @Override
    public void showItems(List<BaseItem> items) {
    }

    @Override
    public void showPlanAddon(Addon addon) {
        name.setText(addon.getName());
    }

    @Override
    public Addon getSelectedAddon() {
        return selectedAddon;
    }

    @Override
    public void setSelectedAddon(Addon addon) {
        // Changes only the field; the arguments still hold the first add-on, so a recreated sheet
        // starts from that one again.
        selectedAddon = addon;
    }

    @Override
    public void showAddonDetails(Addon addon) {
        // A free add-on shows the free label; any other shows addon_price formatted with
        // getPrice().
        price.setText(addon.isFree() ? getString(R.string.addon_free) : getString(R.string.addon_price, addon.getPrice()));
    }

    @Override
    public AddonRouter getAddonRouter() {
        return addonRouter;
    }

    @Override
    public void showAction(OfferingAction offeringAction) {
        // DELETE gives the deactivate label. Otherwise a free add-on reads "activate" and a paid
        // one reads "buy". The check uses the selected add-on, not the offering action.
        action.setText(offeringAction == OfferingAction.DELETE ? R.string.addon_deactivate
                : selectedAddon.isFree() ? R.string.addon_activate : R.string.addon_buy);
    }

    @Override
    public Product getProductModel() {
        return product;
    }
}
