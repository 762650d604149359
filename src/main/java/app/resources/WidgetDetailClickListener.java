/*
 * Click listener that forwards any click to the static UnpaidBillsWidget.onDetailClicked for the
 * widget captured at construction; the clicked view is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

public final class WidgetDetailClickListener implements View.OnClickListener
{
    private final UnpaidBillsWidget widget;
    
    public WidgetDetailClickListener(final UnpaidBillsWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public final void onClick(final View view) {
        UnpaidBillsWidget.onDetailClicked(this.widget);
    }
}
