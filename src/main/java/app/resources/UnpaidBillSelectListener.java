/*
 * Bridges the bill list's per-bill selection callback to the static
 * UnpaidBillsWidget.onBillSelectionChanged. It supplies the widget held since construction, along
 * with the bill and the boolean flag exactly as received.
 */
package app.resources;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillListView;
import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

public final class UnpaidBillSelectListener implements UnpaidBillListView.OnBillSelectionChangedListener
{
    private final UnpaidBillsWidget widget;
    
    public UnpaidBillSelectListener(final UnpaidBillsWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public final void onBillSelectionChanged(final UnpaidBill unpaidBill, final boolean b) {
        UnpaidBillsWidget.onBillSelectionChanged(this.widget, unpaidBill, b);
    }
}
