/*
 * Attaches the RecyclerView, empty-message container and action button of a ServicesListWidget by
 * looking each up in source by resource id and expected class and assigning it to the widget's
 * field. unbind drops only the reference to the widget, leaving those fields set, and a second
 * call throws IllegalStateException.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.servicesselectionwidget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.resources.Resources;
import app.resources.ViewBinder;

public class ServicesListWidget_ViewBinding implements Unbinder {
    private ServicesListWidget target;

    public ServicesListWidget_ViewBinding(final ServicesListWidget target, View source) {
        this.target = target;
        target.mList = ViewBinder.findRequiredView(source, Resources.Id.LIST, "field 'mList'", RecyclerView.class);
        target.mEmptyListMessageContainer = ViewBinder.findRequiredView(source, Resources.Id.EMPTY_LIST_MESSAGE_CONTAINER, "field 'mEmptyListMessageContainer'", ViewGroup.class);
        target.btnAction = ViewBinder.findRequiredView(source, Resources.Id.BUTTON_ACTION, "field 'btnAction'", AppButton.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
