/*
 * Looks up the four views of MagentaOfferSummaryActivity by id in a source view and stores them in
 * the activity's fields. unbind later drops the target and clears those fields.
 */
package com.meldalio.oneapp.banner.components.magentaoffersummary;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.R;
import app.resources.ViewBinder;

public class MagentaOfferSummaryActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private MagentaOfferSummaryActivity target;

    public MagentaOfferSummaryActivity_ViewBinding(MagentaOfferSummaryActivity target, View source) {
        this.target = target;

        target.mProgressBar = ViewBinder.findView(source, R.id.progress_bar, "field 'mProgressBar'", AppProgressBar.class);
        target.mContainer = ViewBinder.findView(source, R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mContent = ViewBinder.findView(source, R.id.content, "field 'mContent'", ViewGroup.class);
        target.mSubmitButton = ViewBinder.findView(source, R.id.submit_button, "field 'mSubmitButton'", SubmitButton.class);
    }

    @Override
    public void unbind() {
        MagentaOfferSummaryActivity target = this.target;
        // Calling unbind twice fails at once instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.mProgressBar = null;
        target.mContainer = null;
        target.mContent = null;
        target.mSubmitButton = null;
    }
}
