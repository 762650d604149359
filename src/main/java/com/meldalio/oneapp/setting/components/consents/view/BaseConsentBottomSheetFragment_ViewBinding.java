/*
 * Binds the fragment's six view fields by id from the inflated root, passing ViewBinder a field
 * description string for each lookup, and clears them again on unbind. It writes the fields
 * directly, which compiles because they are public or package-private and this class is in the
 * same package. The injected fields are not touched here.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public class BaseConsentBottomSheetFragment_ViewBinding implements Unbinder {
    private BaseConsentBottomSheetFragment target;

    public BaseConsentBottomSheetFragment_ViewBinding(BaseConsentBottomSheetFragment target, View source) {
        this.target = target;
        target.mTitle = ViewBinder.findViewAsType(source, AppResources2.ViewIds.title, "field 'mTitle'", TextView.class);
        target.mDescription = ViewBinder.findViewAsType(source, AppResources2.ViewIds.description, "field 'mDescription'", TextView.class);
        target.mCheckboxContainer = ViewBinder.findViewAsType(source, AppResources2.ViewIds.checkboxContainer, "field 'mCheckboxContainer'", ViewGroup.class);
        target.mContinue = ViewBinder.findViewAsType(source, AppResources2.ViewIds.continueButton, "field 'mContinue'", SubmitButton.class);
        target.mLoadingContainer = ViewBinder.findViewAsType(source, AppResources2.ViewIds.loadingContainer, "field 'mLoadingContainer'", ViewGroup.class);
        target.mContentContainer = ViewBinder.findViewAsType(source, AppResources2.ViewIds.contentContainer, "field 'mContentContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // unbind works only once: this.target is nulled before the fields are cleared, so a second
        // call throws IllegalStateException.
        BaseConsentBottomSheetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mCheckboxContainer = null;
        target.mContinue = null;
        target.mLoadingContainer = null;
        target.mContentContainer = null;
    }
}
