/*
 * Looks up each of the twelve views of MagentaOffersWidget by id in a source view and stores it in
 * the widget's fields, then clears them all when unbind is called. unbind can run only once: it
 * nulls the target reference first, so a second call throws IllegalStateException. The field-name
 * strings passed to ViewBinder.findView label which field each lookup is for.
 */
package com.meldalio.oneapp.banner.components.magentaofferswidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.R;
import app.resources.ViewBinder;

public class MagentaOffersWidget_ViewBinding implements Unbinder {
    /**
     * Kept until unbind and also serves as the guard that allows only one unbind.
     */
    private MagentaOffersWidget target;

    public MagentaOffersWidget_ViewBinding(MagentaOffersWidget target, View source) {
        this.target = target;

        target.mOfferHeaderTextView = ViewBinder.findView(source, R.id.offer_header_text_view, "field 'mOfferHeaderTextView'", TextView.class);
        target.mOfferHeaderSecondaryTextView = ViewBinder.findView(source, R.id.offer_header_secondary_text_view, "field 'mOfferHeaderSecondaryTextView'", TextView.class);
        target.mOfferDetailsTextView = ViewBinder.findView(source, R.id.offer_details_text_view, "field 'mOfferDetailsTextView'", TextView.class);
        target.mRootContainer = ViewBinder.findView(source, R.id.root_container, "field 'mRootContainer'", ViewGroup.class);
        target.mContainer = ViewBinder.findView(source, R.id.container, "field 'mContainer'", ViewGroup.class);
        target.mFooterCard = ViewBinder.findView(source, R.id.footer_card, "field 'mFooterCard'", ViewGroup.class);
        target.mFooterView = ViewBinder.findView(source, R.id.footer_view, "field 'mFooterView'", ViewGroup.class);
        target.mFooterTextView = ViewBinder.findView(source, R.id.footer_text_view, "field 'mFooterTextView'", TextView.class);
        target.mPlanTextContainer = ViewBinder.findView(source, R.id.plan_text_container, "field 'mPlanTextContainer'", ViewGroup.class);
        target.mPlanNameTextView = ViewBinder.findView(source, R.id.plan_name_text_view, "field 'mPlanNameTextView'", TextView.class);
        target.mFooterImageView = ViewBinder.findView(source, R.id.footer_image_view, "field 'mFooterImageView'", ImageView.class);
        // This is the only lookup without a class argument; its field is a plain View.
        target.mSeeMoreGradientView = ViewBinder.findView(source, R.id.see_more_gradient, "field 'mSeeMoreGradientView'");
    }

    @Override
    public void unbind() {
        MagentaOffersWidget target = this.target;
        // The check runs before anything is cleared, so a repeated unbind is reported and not
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the widget's references to its child views.
        target.mOfferHeaderTextView = null;
        target.mOfferHeaderSecondaryTextView = null;
        target.mOfferDetailsTextView = null;
        target.mRootContainer = null;
        target.mContainer = null;
        target.mFooterCard = null;
        target.mFooterView = null;
        target.mFooterTextView = null;
        target.mPlanTextContainer = null;
        target.mPlanNameTextView = null;
        target.mFooterImageView = null;
        target.mSeeMoreGradientView = null;
    }
}
