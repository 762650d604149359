/*
 * Fills the activity's view fields by looking up each id in the given root view, and clears them
 * again on unbind. The constructor assigns all six widget fields, while unbind nulls them and
 * drops the target, so a second unbind throws. The injected builder field is untouched in both
 * directions.
 */
package com.meldalio.oneapp.auth.components.legacyappmessage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.R;
import app.resources.ViewBinder;

public class LegacyAppMessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and serves as the marker that the
     * bindings are still live.
     */
    private LegacyAppMessageActivity target;

    public LegacyAppMessageActivity_ViewBinding(LegacyAppMessageActivity legacyAppMessageActivity, View view) {
        this.target = legacyAppMessageActivity;
        // Each lookup is scoped to view, so the layout holding these ids must already be inflated
        // under it.
        legacyAppMessageActivity.mDescriptionText = ViewBinder.findViewAsType(view, R.id.description_text, "field 'mDescriptionText'", TextView.class);
        legacyAppMessageActivity.mDownloadCtaText = ViewBinder.findViewAsType(view, R.id.download_cta_text, "field 'mDownloadCtaText'", TextView.class);
        legacyAppMessageActivity.mDownloadButton = ViewBinder.findViewAsType(view, R.id.download_button, "field 'mDownloadButton'", AppButton.class);
        legacyAppMessageActivity.mLoginButton = ViewBinder.findViewAsType(view, R.id.login_button, "field 'mLoginButton'", AppButton.class);
        legacyAppMessageActivity.mRegisterButton = ViewBinder.findViewAsType(view, R.id.register_button, "field 'mRegisterButton'", AppButton.class);
        legacyAppMessageActivity.mLoginRegCtaText = ViewBinder.findViewAsType(view, R.id.login_reg_cta_text, "field 'mLoginRegCtaText'", TextView.class);
    }

    public void unbind() {
        LegacyAppMessageActivity legacyAppMessageActivity = this.target;
        // Rejects any call after target has been cleared by an earlier unbind.
        if (legacyAppMessageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call fails at the check above instead of
        // nulling the fields twice.
        this.target = null;
        legacyAppMessageActivity.mDescriptionText = null;
        legacyAppMessageActivity.mDownloadCtaText = null;
        legacyAppMessageActivity.mDownloadButton = null;
        legacyAppMessageActivity.mLoginButton = null;
        legacyAppMessageActivity.mRegisterButton = null;
        legacyAppMessageActivity.mLoginRegCtaText = null;
    }
}
