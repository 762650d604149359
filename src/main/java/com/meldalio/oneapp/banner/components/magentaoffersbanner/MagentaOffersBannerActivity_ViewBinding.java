/*
 * Looks up the four views of MagentaOffersBannerActivity by id in a source view and stores them in
 * the activity's fields. unbind later drops the target and clears those fields again.
 */
package com.meldalio.oneapp.banner.components.magentaoffersbanner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.R;
import app.resources.ViewBinder;

public class MagentaOffersBannerActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private MagentaOffersBannerActivity target;

    public MagentaOffersBannerActivity_ViewBinding(MagentaOffersBannerActivity target, View source) {
        this.target = target;

        target.mContainer = ViewBinder.findView(source, R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mProgressBar = ViewBinder.findView(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mMagentaOffersContainer = ViewBinder.findView(source, R.id.magenta_offers_container, "field 'mMagentaOffersContainer'", ViewGroup.class);
        target.mSubmitButton = ViewBinder.findView(source, R.id.submit_button, "field 'mSubmitButton'", SubmitButton.class);
    }

    @Override
    public void unbind() {
        MagentaOffersBannerActivity target = this.target;
        // A second unbind fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.mContainer = null;
        target.mProgressBar = null;
        target.mMagentaOffersContainer = null;
        target.mSubmitButton = null;
    }
}
