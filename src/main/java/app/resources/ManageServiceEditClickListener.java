/*
 * Routes a click on any view to ManageServiceActivity.onEditClicked for the activity passed to the
 * constructor.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class ManageServiceEditClickListener implements View.OnClickListener {
    private final ManageServiceActivity activity;

    public ManageServiceEditClickListener(ManageServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the stored activity is passed on.
        ManageServiceActivity.onEditClicked(this.activity);
    }
}
