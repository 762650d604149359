/*
 * Attaches and releases the connect button of a ConnectServiceWidget: the constructor looks the
 * view up by id in source and stores it in the widget's field, and unbind drops only the reference
 * to the widget.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.connectservice;

import android.view.View;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.resources.Resources;
import app.resources.ViewBinder;

public class ConnectServiceWidget_ViewBinding implements Unbinder {
    private ConnectServiceWidget target;

    public ConnectServiceWidget_ViewBinding(final ConnectServiceWidget target, View source) {
        this.target = target;
        target.mConnectServiceButton = ViewBinder.findRequiredView(source, Resources.Id.CONNECT_SERVICE_BUTTON, "field 'mConnectServiceButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        // A second unbind fails fast; the widget's button field keeps its value because only this
        // reference is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
