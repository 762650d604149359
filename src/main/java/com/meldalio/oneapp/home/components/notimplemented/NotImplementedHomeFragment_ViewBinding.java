/*
 * Connects the fragment's two view fields to views in an inflated layout, and clears them later.
 * The constructor looks up each view by id and expected class. unbind clears the stored target
 * before nulling the fields, so a second call fails instead of repeating the work.
 */
package com.meldalio.oneapp.home.components.notimplemented;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.resources.Resources2;
import app.resources.ViewBinder;

public class NotImplementedHomeFragment_ViewBinding implements Unbinder {
    private NotImplementedHomeFragment target;


    public NotImplementedHomeFragment_ViewBinding(NotImplementedHomeFragment target, View source) {
        this.target = target;

        target.mComponentName = ViewBinder.findRequiredView(source, Resources2.IdRes.COMPONENT_NAME, "field 'mComponentName'", TextView.class);
        target.mBackButton = ViewBinder.findRequiredView(source, Resources2.IdRes.BACK_BUTTON, "field 'mBackButton'", AppButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotImplementedHomeFragment target = this.target;
        // After the first unbind the target is null, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mComponentName = null;
        target.mBackButton = null;
    }
}
