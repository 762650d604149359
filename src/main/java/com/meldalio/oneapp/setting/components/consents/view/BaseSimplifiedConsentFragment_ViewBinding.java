/*
 * Binds a BaseSimplifiedConsentFragment's checkbox container, continue SubmitButton and
 * ShimmerFrameLayout to views found by id in the given root view. The constructor records the
 * fragment as target and assigns the three fields. unbind nulls those same three fields and can
 * run only once, because target is cleared first and a later call finds it null.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public class BaseSimplifiedConsentFragment_ViewBinding implements Unbinder {
    private BaseSimplifiedConsentFragment target;

    public BaseSimplifiedConsentFragment_ViewBinding(BaseSimplifiedConsentFragment baseSimplifiedConsentFragment, View view) {
        this.target = baseSimplifiedConsentFragment;
        baseSimplifiedConsentFragment.mCheckboxContainer = ViewBinder.findViewAsType(view, AppResources2.ViewIds.checkboxContainer, "field 'mCheckboxContainer'", ViewGroup.class);
        baseSimplifiedConsentFragment.mContinue = ViewBinder.findViewAsType(view, AppResources2.ViewIds.continueButton, "field 'mContinue'", SubmitButton.class);
        baseSimplifiedConsentFragment.mShimmerFrameLayout = ViewBinder.findViewAsType(view, AppResources2.ViewIds.shimmerFrameLayout, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSimplifiedConsentFragment target = this.target;
        // A null target means unbind already ran for this binding, so the call is rejected rather
        // than repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckboxContainer = null;
        target.mContinue = null;
        target.mShimmerFrameLayout = null;
    }
}
