/*
 * Routes a click on any view to ManageServiceActivity.onRetryClicked for the activity passed to
 * the constructor.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class ManageServiceRetryClickListener implements View.OnClickListener {
    private final ManageServiceActivity activity;

    public ManageServiceRetryClickListener(ManageServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is unused, so one instance can serve several views.
        ManageServiceActivity.onRetryClicked(this.activity);
    }
}
