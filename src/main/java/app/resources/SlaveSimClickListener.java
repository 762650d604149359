/*
 * Forwards a click to the static SlaveSimFragment.handleClick with the fragment captured at
 * construction, ignoring which View was clicked.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimFragment;

public final class SlaveSimClickListener implements View.OnClickListener {
    private final SlaveSimFragment fragment;

    public SlaveSimClickListener(SlaveSimFragment slaveSimFragment) {
        this.fragment = slaveSimFragment;
    }

    @Override
    public final void onClick(View view) {
        SlaveSimFragment.handleClick(this.fragment);
    }
}
