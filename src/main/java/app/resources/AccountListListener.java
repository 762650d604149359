/*
 * Bridges the account list's selection-changed callback to the static
 * UnpaidBillsWidget.onAccountSelectionChanged. It supplies the widget held since construction
 * together with the boolean it receives.
 */
package app.resources;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.BillingAccountListView;
import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

public final class AccountListListener implements BillingAccountListView.OnSelectionChangedListener
{
    private final UnpaidBillsWidget widget;
    
    public AccountListListener(final UnpaidBillsWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public final void onSelectionChanged(final boolean b) {
        UnpaidBillsWidget.onAccountSelectionChanged(this.widget, b);
    }
}
