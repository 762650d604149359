/*
 * Forwards a click to the static EditSlaveSimInfoFragment.handleClick for the fragment captured at
 * construction; the clicked View is ignored, so the listener acts the same on any view.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;

public final class EditSlaveSimClickListener implements View.OnClickListener {
    private final EditSlaveSimInfoFragment fragment;

    public EditSlaveSimClickListener(EditSlaveSimInfoFragment editSlaveSimInfoFragment) {
        this.fragment = editSlaveSimInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        EditSlaveSimInfoFragment.handleClick(this.fragment);
    }
}
