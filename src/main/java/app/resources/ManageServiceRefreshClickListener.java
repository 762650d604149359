/*
 * Routes a click on any view to ManageServiceActivity.onRefreshClicked for the activity passed to
 * the constructor.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class ManageServiceRefreshClickListener implements View.OnClickListener {
    private final ManageServiceActivity activity;

    public ManageServiceRefreshClickListener(ManageServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the stored activity is passed on.
        ManageServiceActivity.onRefreshClicked(this.activity);
    }
}
