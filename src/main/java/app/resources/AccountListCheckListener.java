/*
 * Adapts a CompoundButton check change to the static
 * BillingAccountListView.onAccountCheckedChanged, passing the list view and selection handler
 * captured at construction. The button argument is dropped, and only the new checked state goes
 * on.
 */
package app.resources;

import android.widget.CompoundButton;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.BillingAccountListView;

public final class AccountListCheckListener implements CompoundButton.OnCheckedChangeListener
{
    private final BillingAccountListView listView;
    private final BillSelectionHandler selectionHandler;
    
    public AccountListCheckListener(final BillingAccountListView listView, final BillSelectionHandler selectionHandler) {
        this.listView = listView;
        this.selectionHandler = selectionHandler;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        BillingAccountListView.onAccountCheckedChanged(this.listView, this.selectionHandler, b);
    }
}
