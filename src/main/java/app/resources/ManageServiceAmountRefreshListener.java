/*
 * Forwards each AmountInfoView toggle to ManageServiceActivity.refreshAmount with the captured
 * activity and the toggled flag exactly as received.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class ManageServiceAmountRefreshListener implements AmountInfoView.OnToggleListener {
    private final ManageServiceActivity activity;

    public ManageServiceAmountRefreshListener(ManageServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onToggled(boolean toggled) {
        // Nothing is filtered or remembered, so repeated toggles produce repeated refresh calls.
        ManageServiceActivity.refreshAmount(this.activity, toggled);
    }
}
