/*
 * Stateless toggle listener that calls the static ManageServiceActivity.resetAmount on every
 * toggle, whatever the flag says.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class ManageServiceAmountResetListener implements AmountInfoView.OnToggleListener {
    /**
     * Shared instance; since the class has no fields, one object can serve every caller.
     */
    public static final ManageServiceAmountResetListener INSTANCE = new ManageServiceAmountResetListener();

    @Override
    public final void onToggled(boolean toggled) {
        ManageServiceActivity.resetAmount();
    }
}
