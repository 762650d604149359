/*
 * Forwards a click to the static EditSlaveSimInfoFragment.handleActionClick for the fragment
 * captured at construction; the clicked View itself is not used, so the listener acts the same on
 * any view.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;

public final class EditSlaveSimActionListener implements View.OnClickListener {
    private final EditSlaveSimInfoFragment fragment;

    public EditSlaveSimActionListener(EditSlaveSimInfoFragment editSlaveSimInfoFragment) {
        this.fragment = editSlaveSimInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        EditSlaveSimInfoFragment.handleActionClick(this.fragment);
    }
}
