/*
 * Forwards a click to the static SlaveSimCardInfoFragment.handleDeactivateClick for the fragment
 * captured at construction; the clicked View is not used, so the listener behaves alike on any
 * view it is set on.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.slaveSimCardInfo.SlaveSimCardInfoFragment;

public final class SlaveSimCardInfoThirdClickListener implements View.OnClickListener {
    private final SlaveSimCardInfoFragment fragment;

    public SlaveSimCardInfoThirdClickListener(SlaveSimCardInfoFragment slaveSimCardInfoFragment) {
        this.fragment = slaveSimCardInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        SlaveSimCardInfoFragment.handleDeactivateClick(this.fragment);
    }
}
