/*
 * Forwards a click on the services card's action button to the widget it was built for, through
 * the widget's static notifyListAction.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.servicesselectionwidget;

import android.view.View;

/**
 * The action button of the services card.
 */
final class ActionClickListener implements View.OnClickListener {
    private final ServicesListWidget widget;

    ActionClickListener(ServicesListWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        ServicesListWidget.notifyListAction(widget);
    }
}
