package app;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaserviceseligibility.ServicesListActivity;

/**
 * The submit of the services list screen: the next step of the eligibility.
 */
public final class SubmitClickListener implements View.OnClickListener {
    private final ServicesListActivity activity;

    public SubmitClickListener(ServicesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ServicesListActivity.refreshEligibility(activity);
    }
}
