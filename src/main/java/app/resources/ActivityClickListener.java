/*
 * Forwards a click on any view to the summary activity's static submit handler, passing the
 * activity held since construction; the clicked view itself is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;

public final class ActivityClickListener implements View.OnClickListener {
    private final TariffChangeSummaryActivity activity;

    public ActivityClickListener(TariffChangeSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TariffChangeSummaryActivity.onSubmitClicked(this.activity);
    }
}
