/*
 * Binds ProfilePasswordFragment's five annotated view fields by looking up each id in the root
 * view as its expected type, and unbind reverses that. target remembers the fragment, so unbind
 * clears the same fields that the constructor filled.
 */
package com.meldalio.oneapp.auth.components.profilepassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.resources.ResourceIds2;
import app.resources.ViewBinder;

public class ProfilePasswordFragment_ViewBinding implements Unbinder {
    private ProfilePasswordFragment target;

    public ProfilePasswordFragment_ViewBinding(ProfilePasswordFragment profilePasswordFragment, View view) {
        this.target = profilePasswordFragment;
        // Each lookup is required, and its quoted string names the fragment field that receives
        // the view.
        profilePasswordFragment.mIllustrationView = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.auth_illustration, "field 'mIllustrationView'", ImageView.class);
        profilePasswordFragment.mSkipButton = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.auth_button_skip, "field 'mSkipButton'", SubmitButton.class);
        profilePasswordFragment.mContinueButton = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.auth_button_continue, "field 'mContinueButton'", SubmitButton.class);
        profilePasswordFragment.mPinValueText = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.auth_pin_value_text, "field 'mPinValueText'", AppEditText.class);
        profilePasswordFragment.mPasswordRulesText = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.auth_password_rules_text, "field 'mPasswordRulesText'", TextView.class);
    }

    public void unbind() {
        ProfilePasswordFragment profilePasswordFragment = this.target;
        // A repeated unbind finds target null and throws, so clearing happens at most once.
        if (profilePasswordFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is dropped first, then each view field is nulled, so the fragment keeps no views
        // once unbind has run.
        this.target = null;
        profilePasswordFragment.mIllustrationView = null;
        profilePasswordFragment.mSkipButton = null;
        profilePasswordFragment.mContinueButton = null;
        profilePasswordFragment.mPinValueText = null;
        profilePasswordFragment.mPasswordRulesText = null;
    }
}
