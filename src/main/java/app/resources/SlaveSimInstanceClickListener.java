/*
 * Binds one InstanceService to a click listener, so every list row can get its own listener. Each
 * click calls the static SlaveSimFragment.handleInstanceClick with the captured fragment and that
 * instance, while the clicked View is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.SlaveSimFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;

public final class SlaveSimInstanceClickListener implements View.OnClickListener {
    private final SlaveSimFragment fragment;
    private final InstanceService service;

    public SlaveSimInstanceClickListener(SlaveSimFragment slaveSimFragment, InstanceService instanceService) {
        this.fragment = slaveSimFragment;
        this.service = instanceService;
    }

    @Override
    public final void onClick(View view) {
        SlaveSimFragment.handleInstanceClick(this.fragment, this.service);
    }
}
