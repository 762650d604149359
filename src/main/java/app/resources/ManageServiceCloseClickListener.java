/*
 * Routes a click on any view to ManageServiceActivity.onCloseClicked for the activity passed to
 * the constructor.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class ManageServiceCloseClickListener implements View.OnClickListener {
    private final ManageServiceActivity activity;

    public ManageServiceCloseClickListener(ManageServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is unused, so the same instance works for any view.
        ManageServiceActivity.onCloseClicked(this.activity);
    }
}
