/*
 * Binds PrivacyConsentFragment's two FrameLayout containers from its inflated view, on top of the
 * base consent binding.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.view.View;
import android.widget.FrameLayout;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment_ViewBinding;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public class PrivacyConsentFragment_ViewBinding extends BaseConsentFragment_ViewBinding {
    private PrivacyConsentFragment target;

    public PrivacyConsentFragment_ViewBinding(PrivacyConsentFragment fragment, View view) {
        // Runs the base binding first, so the inherited fields are bound before this fragment's
        // own containers.
        super(fragment, view);
        this.target = fragment;
        // Both lookups use the same view ids named in the fragment's @BindView annotations.
        fragment.hgwItemContainer = ViewBinder.findViewAsType(view, AppResources2.ViewIds.hgwItemContainer, "field 'hgwItemContainer'", FrameLayout.class);
        fragment.serviceItemContainer = ViewBinder.findViewAsType(view, AppResources2.ViewIds.serviceItemContainer, "field 'serviceItemContainer'", FrameLayout.class);
    }
}
