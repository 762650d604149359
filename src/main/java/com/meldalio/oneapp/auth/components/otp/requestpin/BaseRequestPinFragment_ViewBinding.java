/*
 * Fills the five view fields of BaseRequestPinFragment from a root view and clears them again on
 * unbind. The constructor looks up each id with ViewBinder.findRequiredViewAsType. unbind drops
 * the target reference first and then nulls every field, so each binding can be released only
 * once.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.resources.R;
import app.resources.ViewBinder;

/**
 * Assigns the views of the pin request form; the subclasses' bindings add their own views on top.
 */
public class BaseRequestPinFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private BaseRequestPinFragment target;

    public BaseRequestPinFragment_ViewBinding(BaseRequestPinFragment target, View source) {
        this.target = target;
        // Each id must exist under source with the given type, so the layout from getLayoutId has
        // to provide all five.
        target.mTitle = ViewBinder.findRequiredViewAsType(source, R.id.otp_request_title, "field 'mTitle'", TextView.class);
        target.mDescription = ViewBinder.findRequiredViewAsType(source, R.id.otp_request_description, "field 'mDescription'", TextView.class);
        target.mServiceIdInput = ViewBinder.findRequiredViewAsType(source, R.id.otp_request_input, "field 'mServiceIdInput'", AppEditText.class);
        target.mSubmitButton = ViewBinder.findRequiredViewAsType(source, R.id.otp_request_submit, "field 'mSubmitButton'", SubmitButton.class);
        target.mProgressBar = ViewBinder.findRequiredViewAsType(source, R.id.otp_request_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BaseRequestPinFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so afterwards the binding no
        // longer holds the fragment.
        this.target = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mServiceIdInput = null;
        target.mSubmitButton = null;
        target.mProgressBar = null;
    }
}
