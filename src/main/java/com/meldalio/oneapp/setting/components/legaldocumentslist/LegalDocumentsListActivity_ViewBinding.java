/*
 * Fills the legal documents screen's three view fields by finding required views of the expected
 * types in the given source view. The binding holds the activity as its target until unbind, which
 * nulls the same three fields. A second unbind throws IllegalStateException because the target is
 * already null by then.
 */
package com.meldalio.oneapp.setting.components.legaldocumentslist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public class LegalDocumentsListActivity_ViewBinding implements Unbinder {
    private LegalDocumentsListActivity target;

    public LegalDocumentsListActivity_ViewBinding(LegalDocumentsListActivity target, View source) {
        this.target = target;

        target.mInfoContainer = ViewBinder.findRequiredViewAsType(source, AppResources2.ViewIds.infoContainer, "field 'mInfoContainer'", LinearLayout.class);
        target.mTncContainer = ViewBinder.findRequiredViewAsType(source, AppResources2.ViewIds.tncContainer, "field 'mTncContainer'", LinearLayout.class);
        target.mLegalDocumentsList = ViewBinder.findRequiredViewAsType(source, AppResources2.ViewIds.legalDocumentsList, "field 'mLegalDocumentsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LegalDocumentsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInfoContainer = null;
        target.mTncContainer = null;
        target.mLegalDocumentsList = null;
    }
}
