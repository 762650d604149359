/*
 * Binds SimplifiedPrivacyConsentFragment's accept-selected SubmitButton from its view, after the
 * base simplified-consent binding.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.view.View;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.setting.components.consents.view.BaseSimplifiedConsentFragment_ViewBinding;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public final class SimplifiedPrivacyConsentFragment_ViewBinding extends BaseSimplifiedConsentFragment_ViewBinding {
    private SimplifiedPrivacyConsentFragment target;

    public SimplifiedPrivacyConsentFragment_ViewBinding(SimplifiedPrivacyConsentFragment target, View source) {
        // The base binding runs first, so the inherited fields are set before
        // mAcceptSelectedButton.
        super(target, source);
        this.target = target;
        target.mAcceptSelectedButton = ViewBinder.findViewAsType(source, AppResources2.ViewIds.acceptSelectedButton, "field 'mAcceptSelectedButton'", SubmitButton.class);
    }
}
