/*
 * Links a legal document row holder to its title text and divider views, found in the row's source
 * view, and clears both references on unbind. The divider is looked up as a plain View with no
 * type check. A second unbind throws IllegalStateException because the first call drops the
 * target.
 */
package com.meldalio.oneapp.setting.components.legaldocumentslist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public class LegalDocumentsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LegalDocumentsListAdapter.ViewHolder target;

    public LegalDocumentsListAdapter$ViewHolder_ViewBinding(LegalDocumentsListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mContentText = ViewBinder.findRequiredViewAsType(source, AppResources2.ViewIds.contentText, "field 'mContentText'", TextView.class);
        target.mDivider = ViewBinder.findRequiredView(source, AppResources2.ViewIds.divider, "field 'mDivider'");
    }

    @Override
    public void unbind() {
        LegalDocumentsListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentText = null;
        target.mDivider = null;
    }
}
