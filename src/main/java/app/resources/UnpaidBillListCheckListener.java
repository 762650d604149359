/*
 * Adapts a CompoundButton check change to the static UnpaidBillListView.onBillCheckedChanged. It
 * passes the list view and selection handler captured at construction, plus the new checked state;
 * the button itself is not forwarded.
 */
package app.resources;

import android.widget.CompoundButton;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillListView;

public final class UnpaidBillListCheckListener implements CompoundButton.OnCheckedChangeListener
{
    private final UnpaidBillListView listView;
    private final BillSelectionHandler selectionHandler;
    
    public UnpaidBillListCheckListener(final UnpaidBillListView listView, final BillSelectionHandler selectionHandler) {
        this.listView = listView;
        this.selectionHandler = selectionHandler;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        UnpaidBillListView.onBillCheckedChanged(this.listView, this.selectionHandler, b);
    }
}
