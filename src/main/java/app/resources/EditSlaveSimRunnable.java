/*
 * Wraps the fragment so the static EditSlaveSimInfoFragment.handlePendingRun can be passed
 * wherever a Runnable is accepted; run forwards to it with the captured fragment.
 */
package app.resources;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.editSlaveSimInfo.EditSlaveSimInfoFragment;

public final class EditSlaveSimRunnable implements Runnable {
    private final EditSlaveSimInfoFragment fragment;

    public EditSlaveSimRunnable(EditSlaveSimInfoFragment editSlaveSimInfoFragment) {
        this.fragment = editSlaveSimInfoFragment;
    }

    @Override
    public final void run() {
        EditSlaveSimInfoFragment.handlePendingRun(this.fragment);
    }
}
