/*
 * Binds the settings screen's list field to the required RecyclerView found in the source view,
 * and clears it on unbind. The first unbind drops the target, so any later call throws
 * IllegalStateException.
 */
package com.meldalio.oneapp.setting.components.settingsandprofile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public class SettingsAndProfileActivity_ViewBinding implements Unbinder {
    private SettingsAndProfileActivity target;

    public SettingsAndProfileActivity_ViewBinding(SettingsAndProfileActivity target, View source) {
        this.target = target;

        target.mList = ViewBinder.findRequiredViewAsType(source, AppResources2.ViewIds.list, "field 'mList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettingsAndProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
    }
}
