/*
 * Attaches the four child views of a ServiceEligibilityListItemView: each is looked up in source
 * by its resource id and expected view class, with the field name passed along, and stored in the
 * row's field. unbind clears only this object's reference to the row, leaving the row's view
 * fields assigned, and a second call throws IllegalStateException.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.resources.Resources;
import app.resources.ViewBinder;

public class ServiceEligibilityListItemView_ViewBinding implements Unbinder {
    private ServiceEligibilityListItemView target;

    public ServiceEligibilityListItemView_ViewBinding(ServiceEligibilityListItemView target, View source) {
        this.target = target;

        target.mContainer = ViewBinder.findRequiredView(source, Resources.Id.CONTAINER, "field 'mContainer'", ViewGroup.class);
        target.mImageView = ViewBinder.findRequiredView(source, Resources.Id.IMAGE, "field 'mImageView'", ImageView.class);
        target.mLabelText = ViewBinder.findRequiredView(source, Resources.Id.LABEL_TEXT, "field 'mLabelText'", TextView.class);
        target.mEligibilityStatusText = ViewBinder.findRequiredView(source, Resources.Id.ELIGIBILITY_STATUS_TEXT, "field 'mEligibilityStatusText'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
    }
}
