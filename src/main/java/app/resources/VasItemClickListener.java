/*
 * Turns a view click into an item action: each click calls the static
 * ManageableVasItemView.notifyAction with the listener given at construction, ignoring the clicked
 * View.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.elements.ManageableVasItemView;

public final class VasItemClickListener implements View.OnClickListener {
    private final ManageableVasItemView.OnItemActionListener listener;

    public VasItemClickListener(ManageableVasItemView.OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ManageableVasItemView.notifyAction(this.listener);
    }
}
