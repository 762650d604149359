/*
 * Forwards a service row's checked changes to the services card adapter, bound to one adapter and
 * one service per row.
 */
package app.resources;

import com.meldalio.oneapp.banner.components.magentaserviceseligibility.elements.ServiceSelectListItemView;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.servicesselectionwidget.ServicesListWidget;

/**
 * Tells the services card that a service row was selected or left out.
 */
public final class ItemCheckedListener implements ServiceSelectListItemView.CheckedListener {
    private final ServicesListWidget.ItemAdapter adapter;
    private final MagentaService service;

    public ItemCheckedListener(ServicesListWidget.ItemAdapter adapter, MagentaService service) {
        this.adapter = adapter;
        this.service = service;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        // The adapter is passed as its own first argument, together with the bound service and the
        // new checked state.
        adapter.onItemChecked(adapter, service, isChecked);
    }
}
