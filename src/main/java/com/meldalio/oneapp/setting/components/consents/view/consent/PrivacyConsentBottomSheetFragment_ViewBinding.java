/*
 * Extends the base bottom-sheet binding with the accept-selected SubmitButton. The superclass
 * constructor binds the inherited fields first, then this constructor looks up
 * acceptSelectedButton by id. No unbind override is declared, so clearing is left to the inherited
 * unbind.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.view.View;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment_ViewBinding;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public class PrivacyConsentBottomSheetFragment_ViewBinding extends BaseConsentBottomSheetFragment_ViewBinding {
    /**
     * Kept separately from the superclass's own target field.
     */
    private PrivacyConsentBottomSheetFragment target;

    public PrivacyConsentBottomSheetFragment_ViewBinding(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, View view) {
        super(privacyConsentBottomSheetFragment, view);
        this.target = privacyConsentBottomSheetFragment;
        privacyConsentBottomSheetFragment.mAcceptSelectedButton = ViewBinder.findViewAsType(view, AppResources2.ViewIds.acceptSelectedButton, "field 'mAcceptSelectedButton'", SubmitButton.class);
    }
}
