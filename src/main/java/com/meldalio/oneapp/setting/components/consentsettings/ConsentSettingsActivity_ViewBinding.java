/*
 * Fills the view fields of ConsentSettingsActivity from a root view and clears them again. The
 * constructor looks up each of ten views by resource id through ViewBinder.findRequiredView,
 * passing the expected class and the field's name. unbind nulls the same ten fields and the stored
 * target, so the activity no longer holds the view tree.
 */
package com.meldalio.oneapp.setting.components.consentsettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.TabLayoutToolbar;

import common.R;
import app.resources.ViewBinder;

public class ConsentSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind is detected.
     */
    private ConsentSettingsActivity target;

    public ConsentSettingsActivity_ViewBinding(ConsentSettingsActivity target, View source) {
        this.target = target;
        // The string names the field being bound, and the class gives the type the view is
        // returned as.
        target.mViewPager = ViewBinder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mContentContainer = ViewBinder.findRequiredView(source, R.id.content_container, "field 'mContentContainer'", ViewGroup.class);
        target.mLoadingContainer = ViewBinder.findRequiredView(source, R.id.loading_container, "field 'mLoadingContainer'", ViewGroup.class);
        target.mShimmerViewDescriptionText = ViewBinder.findRequiredView(source, R.id.shimmer_view_description_text, "field 'mShimmerViewDescriptionText'", ShimmerFrameLayout.class);
        target.mShimmerView = ViewBinder.findRequiredView(source, R.id.shimmer_view, "field 'mShimmerView'", ShimmerFrameLayout.class);
        target.mToolbar = ViewBinder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'", TabLayoutToolbar.class);
        target.mSubmitButton = ViewBinder.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton'", SubmitButton.class);
        target.mCancelButton = ViewBinder.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton'", SubmitButton.class);
        target.mBottomContainer = ViewBinder.findRequiredView(source, R.id.bottom_container, "field 'mBottomContainer'", LinearLayout.class);
        target.mContainer = ViewBinder.findRequiredView(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsentSettingsActivity target = this.target;
        // Unbinding twice throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, so adding a binding means adding its
        // line in both places.
        target.mViewPager = null;
        target.mContentContainer = null;
        target.mLoadingContainer = null;
        target.mShimmerViewDescriptionText = null;
        target.mShimmerView = null;
        target.mToolbar = null;
        target.mSubmitButton = null;
        target.mCancelButton = null;
        target.mBottomContainer = null;
        target.mContainer = null;
    }
}
