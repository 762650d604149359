/*
 * Binds the five view fields of a BaseConsentFragment (title, checkbox container, two empty-list
 * message containers and content list container) to views looked up by id in a given root view,
 * and clears them again later. The constructor stores the fragment as target and assigns each
 * field from ViewBinder.findViewAsType with the expected class and a description naming the field.
 * unbind nulls the same five fields and works once per binding: a second call throws
 * IllegalStateException.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public class BaseConsentFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null marks this binding as already cleared.
     */
    private BaseConsentFragment target;

    public BaseConsentFragment_ViewBinding(BaseConsentFragment baseConsentFragment, View view) {
        this.target = baseConsentFragment;
        baseConsentFragment.mTitle = ViewBinder.findViewAsType(view, AppResources2.ViewIds.title, "field 'mTitle'", TextView.class);
        baseConsentFragment.mCheckboxContainer = ViewBinder.findViewAsType(view, AppResources2.ViewIds.checkboxContainer, "field 'mCheckboxContainer'", ViewGroup.class);
        baseConsentFragment.mEmptyNotificationConsentListMessageContainer = ViewBinder.findViewAsType(view, AppResources2.ViewIds.emptyNotificationConsentListMessageContainer, "field 'mEmptyNotificationConsentListMessageContainer'", ViewGroup.class);
        baseConsentFragment.mEmptyPrivacyConsentListMessageContainer = ViewBinder.findViewAsType(view, AppResources2.ViewIds.emptyPrivacyConsentListMessageContainer, "field 'mEmptyPrivacyConsentListMessageContainer'", ViewGroup.class);
        baseConsentFragment.mContentListContainer = ViewBinder.findViewAsType(view, AppResources2.ViewIds.contentListContainer, "field 'mContentListContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local first so its fields can still be cleared after this
        // binding forgets it.
        BaseConsentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before touching the fragment makes any repeated unbind fail at the check
        // above.
        this.target = null;

        // Nulling each view field drops the fragment's references to the old view hierarchy.
        target.mTitle = null;
        target.mCheckboxContainer = null;
        target.mEmptyNotificationConsentListMessageContainer = null;
        target.mEmptyPrivacyConsentListMessageContainer = null;
        target.mContentListContainer = null;
    }
}
