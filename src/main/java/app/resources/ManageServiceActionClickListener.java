/*
 * Turns a click on whatever view it is set on into a call to ManageServiceActivity.onActionClicked
 * for the activity given to the constructor.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class ManageServiceActionClickListener implements View.OnClickListener {
    private final ManageServiceActivity activity;

    public ManageServiceActionClickListener(ManageServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so one instance can serve several views.
        ManageServiceActivity.onActionClicked(this.activity);
    }
}
