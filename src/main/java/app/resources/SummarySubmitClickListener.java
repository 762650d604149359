/*
 * Forwards a click on the offer summary's submit to the activity's static onSubmitClicked, passing
 * the activity this listener was built with; the clicked view itself is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity;

/**
 * The submit of the Magenta offer summary: the upgrade.
 */
public final class SummarySubmitClickListener implements View.OnClickListener {
    private final MagentaOfferSummaryActivity activity;

    public SummarySubmitClickListener(MagentaOfferSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MagentaOfferSummaryActivity.onSubmitClicked(activity);
    }
}
