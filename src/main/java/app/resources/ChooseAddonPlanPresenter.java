/*
 * Drives an add-on's bottom sheet. onCreate asks the interactor for the add-on the view holds,
 * showAddon displays it, and the button's action is DELETE if the add-on is active and ADD
 * otherwise. onActionClicked orders that same action for the view's product. While the order runs,
 * the view shows progress and is disabled until showOrderResponse or showError restores it. A
 * COMPLETED order reloads the product's add-ons, opens a success screen and closes the sheet; any
 * other state shows a not-paid toast.
 */
package app.resources;

import android.content.Intent;
import android.widget.Toast;

import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;
import com.meldalio.oneapp.service.components.addon.deactivationsuccess.DeactivationSuccessActivity;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.serviceinterface.data.entities.service.OfferingAction;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ProductOrderRequest;

import app.R;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of an add-on's sheet: loads the add-on, orders it (or its deletion when it is active)
 * and opens the success screen once the order is completed, an activation's through its router; an
 * order that is not paid leaves the add-on as it was and says so. The product's add-on list is read
 * again after a change.
 */
public final class ChooseAddonPlanPresenter extends BasePresenter<AddonPlanContract.AddonPlanView, ActivationContract.Router,
        AddonPlanContract.AddonPlanInteractor> implements AddonPlanContract.AddonPlanPresenter {
    /**
     * Used only to reload the product's add-on list after a completed order.
     */
    private final AssetManager assetManager;

    public ChooseAddonPlanPresenter(AddonPlanContract.AddonPlanView view, ActivationContract.Router router,
                                    AddonPlanContract.AddonPlanInteractor interactor,
                                    AssetManager assetManager) {
        super(view, router, interactor);
        this.assetManager = assetManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.onAddonSelected(mView.getSelectedAddon());
    }

    /** The sheet's action: activates or buys the add-on, or deactivates an active one. */
    public void onActionClicked() {
        Addon addon = mView.getSelectedAddon();
        // Shows progress and disables the view until showOrderResponse or showError turns it back.
        setSubmitting(true);
        // An active add-on is ordered for DELETE and any other for ADD, matching the action
        // showAddon put on the button.
        mInteractor.submitOrder(new ProductOrderRequest(mView.getProductModel().getId(), addon.getId(),
                addon.isActive() ? OfferingAction.DELETE : OfferingAction.ADD));
    }

    /**
     * Loading of the add-on itself, kept apart from setSubmitting, which covers a running order.
     */
    @Override
    public void hideLoading() {
        mView.setLoading(false);
    }

    @Override
    public void showLoading() {
        mView.setLoading(true);
    }

    @Override
    public void showError() {
        setSubmitting(false);
        showMessage(mView.getViewContext().getString(R.string.addon_order_failed));
    }

    @Override
    public ConsentStream<Addon> getAddonStream() {
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public void onRetry() {
        mInteractor.onAddonSelected(mView.getSelectedAddon());
    }

    @Override
    public void showAddon(Addon addon) {
        // Stored in the view first, because onActionClicked, onRetry and showSuccess read the
        // add-on back from there.
        mView.setSelectedAddon(addon);
        mView.showPlanAddon(addon);
        mView.showAddonDetails(addon);
        mView.showAction(addon.isActive() ? OfferingAction.DELETE : OfferingAction.ADD);
    }

    /**
     * Casts the view's context to FragmentCallback, so the sheet's context must implement it or
     * this throws ClassCastException.
     */
    @Override
    public void finish() {
        ((FragmentCallback) mView.getViewContext()).dismissBottomSheet();
    }

    @Override
    public void showSuccess() {
        Addon addon = mView.getSelectedAddon();
        assetManager.refreshCategoryAddons(mView.getProductModel().getId(), null, false, false);
        // isActive still holds the state from before the order. An inactive add-on here was just
        // activated and goes through the router; an active one was just deactivated and gets
        // DeactivationSuccessActivity with its name.
        if (!addon.isActive()) {
            mRouter.openActivationSuccess(new Offer(addon.getId(), addon.getName()), mView.getProductModel(),
                    null, null, null, null, null, null);
            finish();
            return;
        }
        Intent intent = new Intent(mView.getViewContext(), DeactivationSuccessActivity.class);
        intent.putExtra(ActivationSuccessActivity.EXTRA_ADDON_NAME, addon.getName());
        mView.getViewContext().startActivity(intent);
        finish();
    }

    @Override
    public void showOrderResponse(ProductOrderResponse orderResponse) {
        setSubmitting(false);
        // Comparing from the constant makes a null state count as not completed, so it shows the
        // not-paid message.
        if ("COMPLETED".equals(orderResponse.getState())) {
            showSuccess();
        } else {
            showMessage(mView.getViewContext().getString(R.string.addon_not_paid));
        }
    }

    @Override
    public void setSubmitting(boolean submitting) {
        mView.setProgressVisible(submitting);
        mView.setEnabled(!submitting);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mView.getViewContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public ConsentStream<ProductOrderResponse> getOrderStream() {
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }
}
