/*
 * Forwards a click on the offers screen's submit control to the activity's static submit handler.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;

/**
 * The submit of the Magenta offers screen.
 */
public final class SubmitClickListener implements View.OnClickListener {
    private final MagentaOffersBannerActivity activity;

    public SubmitClickListener(MagentaOffersBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; the activity given at construction is passed on.
        MagentaOffersBannerActivity.onSubmitClicked(activity);
    }
}
