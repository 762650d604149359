/*
 * Fills the view pager and tab toolbar fields of the service and billing account listing screen
 * from required views in the source view, checking each against its expected type. unbind nulls
 * both fields and the target reference. Calling unbind again after that throws
 * IllegalStateException instead of doing nothing.
 */
package com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.toolbar.TabLayoutToolbar;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public class ServiceAndBillingAccountListingActivity_ViewBinding implements Unbinder {
    private ServiceAndBillingAccountListingActivity target;

    public ServiceAndBillingAccountListingActivity_ViewBinding(ServiceAndBillingAccountListingActivity target,
            View source) {
        this.target = target;

        target.mViewPager = ViewBinder.findRequiredViewAsType(source, AppResources2.ViewIds.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mToolbar = ViewBinder.findRequiredViewAsType(source, AppResources2.ViewIds.toolbar, "field 'mToolbar'", TabLayoutToolbar.class);
    }

    @Override
    public void unbind() {
        ServiceAndBillingAccountListingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.mToolbar = null;
    }
}
