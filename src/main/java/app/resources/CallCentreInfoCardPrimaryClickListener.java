/*
 * Forwards a click to CallCentreInfoCardWidget.handlePrimaryClick for the widget given at
 * construction, and ignores the clicked View.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.callcentreinfocard.CallCentreInfoCardWidget;

public final class CallCentreInfoCardPrimaryClickListener implements View.OnClickListener {
    private final CallCentreInfoCardWidget widget;

    public CallCentreInfoCardPrimaryClickListener(CallCentreInfoCardWidget callCentreInfoCardWidget) {
        this.widget = callCentreInfoCardWidget;
    }

    @Override
    public final void onClick(View view) {
        CallCentreInfoCardWidget.handlePrimaryClick(this.widget);
    }
}
