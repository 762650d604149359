/*
 * Forwards each click to ManageServiceDetailsController.access$7200 with only the stored
 * controller; no product is involved.
 */
package app.resources;

import android.view.View;

final class ManageServiceOwnerClickListener implements View.OnClickListener {
    private final ManageServiceDetailsController owner;

    public ManageServiceOwnerClickListener(ManageServiceDetailsController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ManageServiceDetailsController.access$7200(this.owner);
    }
}
