/*
 * Special add-on sheet that differs from the plain one only in setup. initPresenter passes the
 * fragment to the component factory's render instead of handle; layout, selection and activation
 * all come from BaseActivateAddonFragment.
 */
package com.meldalio.oneapp.service.components.addon.activatespecialaddon;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;

import app.resources.ActivateAddonContract;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;

/**
 * The activation sheet of a special add-on offer; it activates the offer as the plain sheet does.
 */
public class ActivateSpecialAddonFragment extends BaseActivateAddonFragment<ActivateAddonContract.ActivateAddonPresenterState> {

    /**
     * with returns the sheet itself with its arguments already set, so they are in place before
     * the fragment is attached.
     */
    public static ActivateSpecialAddonFragment newInstance(Offer offer, Product product) {
        return new ActivateSpecialAddonFragment().with(offer, product);
    }

    @Override
    protected void initPresenter() {
        // ServiceScreenVisitor's render(ActivateSpecialAddonFragment).
        ((AppComponentFactory) ComponentContainer.get()).render(this);
        mBuilder.inject(this);
    }
}
