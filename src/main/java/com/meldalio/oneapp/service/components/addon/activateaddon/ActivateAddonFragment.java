/*
 * Plain add-on activation sheet. newInstance stores the offer and product as arguments through the
 * base sheet's with, and initPresenter passes the fragment to the component factory's handle
 * before mBuilder injects it.
 */
package com.meldalio.oneapp.service.components.addon.activateaddon;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;

import app.resources.ActivateAddonContract;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;

/**
 * The activation sheet of an add-on offer of a category (CategoryAddonRouterImpl's offer sheet).
 */
public class ActivateAddonFragment extends BaseActivateAddonFragment<ActivateAddonContract.ActivateAddonPresenterState> {

    /**
     * The generic result of with is inferred from this return type, so no cast is needed to get an
     * ActivateAddonFragment back.
     */
    public static ActivateAddonFragment newInstance(Offer offer, Product product) {
        return new ActivateAddonFragment().with(offer, product);
    }

    @Override
    protected void initPresenter() {
        // ServiceScreenVisitor's handle(ActivateAddonFragment).
        ((AppComponentFactory) ComponentContainer.get()).handle(this);
        mBuilder.inject(this);
    }
}
