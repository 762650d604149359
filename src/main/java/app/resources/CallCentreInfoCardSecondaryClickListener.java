/*
 * Forwards a click to CallCentreInfoCardWidget.handleSecondaryClick for the widget given at
 * construction, and ignores the clicked View.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.callcentreinfocard.CallCentreInfoCardWidget;

public final class CallCentreInfoCardSecondaryClickListener implements View.OnClickListener {
    private final CallCentreInfoCardWidget widget;

    public CallCentreInfoCardSecondaryClickListener(CallCentreInfoCardWidget callCentreInfoCardWidget) {
        this.widget = callCentreInfoCardWidget;
    }

    @Override
    public final void onClick(View view) {
        CallCentreInfoCardWidget.handleSecondaryClick(this.widget);
    }
}
