/*
 * Opens the offer and addon bottom sheets for the category-addon screen. Each method builds the
 * sheet through a static ServiceBuilder factory, passing null as its third argument, and hands the
 * result to mFragmentCallback to show.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;

public final class CategoryAddonRouterImpl extends BaseRouter implements CategoryAddonContract.CategoryAddonRouter {

    protected ServiceBuilder serviceLauncher;

    public CategoryAddonRouterImpl(Context context,
                                   ServiceBuilder serviceBuilder) {
        super(context);
        serviceLauncher = serviceBuilder;
    }

    @Override
    public final void openOfferBottomSheet(Offer offer, Product productModel, AddonRouter addonRouter) {
        mFragmentCallback.openBottomSheetFragment(
                ServiceBuilder.createOfferBottomSheet(offer, productModel, null, addonRouter));
    }

    @Override
    public final void openAddonBottomSheet(Addon addon, Product productModel, AddonRouter addonRouter) {
        mFragmentCallback.openBottomSheetFragment(
                ServiceBuilder.createAddonBottomSheet(addon, productModel, null, addonRouter));
    }
}
