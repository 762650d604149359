/*
 * Attaches the container, checkbox, label and name views of a ServiceSelectListItemView by looking
 * each one up in source by resource id and expected class and storing it in the row's field.
 * unbind clears only the reference to the row, not the row's fields, and a repeated call throws
 * IllegalStateException.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;

import app.resources.Resources;
import app.resources.ViewBinder;

public class ServiceSelectListItemView_ViewBinding implements Unbinder {
    private ServiceSelectListItemView target;

    public ServiceSelectListItemView_ViewBinding(ServiceSelectListItemView target, View source) {
        this.target = target;

        target.mContainer = ViewBinder.findRequiredView(source, Resources.Id.CONTAINER, "field 'mContainer'", ViewGroup.class);
        target.mCheckbox = ViewBinder.findRequiredView(source, Resources.Id.CHECKBOX, "field 'mCheckbox'", AppCheckbox.class);
        target.mLabelText = ViewBinder.findRequiredView(source, Resources.Id.LABEL_TEXT, "field 'mLabelText'", TextView.class);
        target.mNameText = ViewBinder.findRequiredView(source, Resources.Id.NAME_TEXT, "field 'mNameText'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
    }
}
