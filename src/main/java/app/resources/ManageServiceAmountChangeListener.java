/*
 * Forwards each toggle reported by an AmountInfoView to ManageServiceActivity.onAmountChanged,
 * passing the captured activity and the toggled flag unchanged.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class ManageServiceAmountChangeListener implements AmountInfoView.OnToggleListener {
    private final ManageServiceActivity activity;

    public ManageServiceAmountChangeListener(ManageServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onToggled(boolean toggled) {
        // No state is kept between calls, so every toggle is forwarded on its own.
        ManageServiceActivity.onAmountChanged(this.activity, toggled);
    }
}
