/*
 * Click listener that passes every click to the static ConnectServiceWidget.handleConnectClick for
 * the widget given at construction; the clicked view itself is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaserviceseligibility.connectservice.ConnectServiceWidget;

/**
 * The connect button of the connect-service card.
 */
public final class ConnectClickListener implements View.OnClickListener {
    private final ConnectServiceWidget widget;

    public ConnectClickListener(ConnectServiceWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        ConnectServiceWidget.handleConnectClick(widget);
    }
}
