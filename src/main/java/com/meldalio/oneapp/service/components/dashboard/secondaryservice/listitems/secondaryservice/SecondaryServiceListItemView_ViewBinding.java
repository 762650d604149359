/*
 * Fills the row view's widget fields from its inflated layout and clears them again. The
 * constructor looks up each widget by its layout id through ViewBinder.findRequiredView, giving
 * the expected class and a text naming the field, and stores the result straight into the target's
 * field. unbind() reverses this and may run once per binding: it drops the link to the row and
 * sets the same fields back to null. The constructor and unbind() cover the same fields, so a
 * widget added to one belongs in the other.
 */
package com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.shimmer.ShimmerListItemView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.meldalio.telekomme.R;

import app.resources.ViewBinder;

/**
 * Assigns the row's views from its inflated layout by id.
 */
public class SecondaryServiceListItemView_ViewBinding implements Unbinder {
    /**
     * The row whose fields are filled; it is null after unbind, and that is how a second unbind is
     * detected.
     */
    private SecondaryServiceListItemView target;

    /**
     * Each lookup reads the source view, which is the row's inflated layout, and the row has all
     * of its fields set before the constructor returns.
     */
    public SecondaryServiceListItemView_ViewBinding(SecondaryServiceListItemView target, View source) {
        this.target = target;

        // The quoted text names the field that each lookup fills.
        target.mContactImageDisplayContainer = ViewBinder.findRequiredView(source, R.id.dashboard_contact_image, "field 'mContactImageDisplayContainer'", ContactDisplayView.class);
        target.mContactNameDisplayContainer = ViewBinder.findRequiredView(source, R.id.dashboard_contact_name, "field 'mContactNameDisplayContainer'", ContactDisplayView.class);
        target.mDotIndication = ViewBinder.findRequiredView(source, R.id.dashboard_dot, "field 'mDotIndication'", View.class);
        target.mErrorRetryText = ViewBinder.findRequiredView(source, R.id.dashboard_error_retry, "field 'mErrorRetryText'", TextView.class);
        target.mHgwBundleBadge = ViewBinder.findRequiredView(source, R.id.dashboard_hgw_bundle_badge, "field 'mHgwBundleBadge'", ImageView.class);
        target.mHgwServiceImage = ViewBinder.findRequiredView(source, R.id.dashboard_hgw_service_image, "field 'mHgwServiceImage'", ImageView.class);
        target.mLabelContact = ViewBinder.findRequiredView(source, R.id.dashboard_label_contact, "field 'mLabelContact'", TextView.class);
        target.mLabelDefault = ViewBinder.findRequiredView(source, R.id.dashboard_label_default, "field 'mLabelDefault'", TextView.class);
        target.mLoadingView = ViewBinder.findRequiredView(source, R.id.dashboard_loading, "field 'mLoadingView'", AppProgressBar.class);
        target.mOverLayContainer = ViewBinder.findRequiredView(source, R.id.dashboard_overlay, "field 'mOverLayContainer'", View.class);
        target.mProfileLoader = ViewBinder.findRequiredView(source, R.id.dashboard_profile_loader, "field 'mProfileLoader'", ShimmerListItemView.class);
        target.mRightArrow = ViewBinder.findRequiredView(source, R.id.dashboard_right_arrow, "field 'mRightArrow'", View.class);
        target.mRoamingIcon = ViewBinder.findRequiredView(source, R.id.dashboard_roaming_icon, "field 'mRoamingIcon'", ImageView.class);
        target.mSecuredBadge = ViewBinder.findRequiredView(source, R.id.dashboard_secured_badge, "field 'mSecuredBadge'", LinearLayout.class);
        target.mServiceIcon = ViewBinder.findRequiredView(source, R.id.dashboard_service_icon, "field 'mServiceIcon'", ImageView.class);
        target.mServiceImage = ViewBinder.findRequiredView(source, R.id.dashboard_service_image, "field 'mServiceImage'", ImageView.class);
        target.mServiceLine = ViewBinder.findRequiredView(source, R.id.dashboard_service_line, "field 'mServiceLine'", ConstraintLayout.class);
        target.mServicesExtrasContainer = ViewBinder.findRequiredView(source, R.id.dashboard_extras, "field 'mServicesExtrasContainer'", LinearLayout.class);
        target.mSimpleUsageLabel = ViewBinder.findRequiredView(source, R.id.dashboard_usage_label, "field 'mSimpleUsageLabel'", TextView.class);
        target.mSimpleUsageValue = ViewBinder.findRequiredView(source, R.id.dashboard_usage_value, "field 'mSimpleUsageValue'", TextView.class);
        target.mUsageIndicatorCnt = ViewBinder.findRequiredView(source, R.id.dashboard_usage_indicator, "field 'mUsageIndicatorCnt'", LinearLayout.class);
        target.mPhoneNumber = ViewBinder.findRequiredView(source, R.id.dashboard_phone_number, "field 'mPhoneNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondaryServiceListItemView target = this.target;
        // A second call finds target already null and fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped before the fields are cleared, so even the first
        // call leaves the binding without a row.
        this.target = null;

        // These are the constructor's fields in the same order; each field set there must be
        // cleared here.
        target.mContactImageDisplayContainer = null;
        target.mContactNameDisplayContainer = null;
        target.mDotIndication = null;
        target.mErrorRetryText = null;
        target.mHgwBundleBadge = null;
        target.mHgwServiceImage = null;
        target.mLabelContact = null;
        target.mLabelDefault = null;
        target.mLoadingView = null;
        target.mOverLayContainer = null;
        target.mProfileLoader = null;
        target.mRightArrow = null;
        target.mRoamingIcon = null;
        target.mSecuredBadge = null;
        target.mServiceIcon = null;
        target.mServiceImage = null;
        target.mServiceLine = null;
        target.mServicesExtrasContainer = null;
        target.mSimpleUsageLabel = null;
        target.mSimpleUsageValue = null;
        target.mUsageIndicatorCnt = null;
        target.mPhoneNumber = null;
    }
}
