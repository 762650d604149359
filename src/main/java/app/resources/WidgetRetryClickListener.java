/*
 * Click listener that forwards a click to the static UnpaidBillsWidget.onRetryClicked for the
 * captured widget, ignoring which view was clicked.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

public final class WidgetRetryClickListener implements View.OnClickListener
{
    private final UnpaidBillsWidget widget;
    
    public WidgetRetryClickListener(final UnpaidBillsWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public final void onClick(final View view) {
        UnpaidBillsWidget.onRetryClicked(this.widget);
    }
}
