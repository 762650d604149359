/*
 * Binds ProfilePinFragment's five annotated view fields by looking up each id in the root view as
 * its expected type, and unbind clears them again. The binding keeps the fragment in target so
 * unbind knows which object to clear.
 */
package com.meldalio.oneapp.auth.components.profilePin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.resources.ResourceIds2;
import app.resources.ViewBinder;

public class ProfilePinFragment_ViewBinding implements Unbinder {
    private ProfilePinFragment target;

    public ProfilePinFragment_ViewBinding(ProfilePinFragment profilePinFragment, View view) {
        this.target = profilePinFragment;
        // The quoted strings name the field each lookup fills; each id is a required view that the
        // layout must contain.
        profilePinFragment.mIllustrationView = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.auth_illustration, "field 'mIllustrationView'", ImageView.class);
        profilePinFragment.mResetButton = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.auth_button_reset, "field 'mResetButton'", SubmitButton.class);
        profilePinFragment.mContinueButton = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.auth_button_continue, "field 'mContinueButton'", SubmitButton.class);
        profilePinFragment.mPinValueText = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.auth_pin_value_text, "field 'mPinValueText'", AppEditText.class);
        profilePinFragment.mCharsRemainingText = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.auth_chars_remaining_text, "field 'mCharsRemainingText'", TextView.class);
    }

    public void unbind() {
        ProfilePinFragment profilePinFragment = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (profilePinFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target and every view field means the fragment holds no views once unbind has
        // run.
        this.target = null;
        profilePinFragment.mIllustrationView = null;
        profilePinFragment.mResetButton = null;
        profilePinFragment.mContinueButton = null;
        profilePinFragment.mPinValueText = null;
        profilePinFragment.mCharsRemainingText = null;
    }
}
