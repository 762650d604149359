/*
 * Adapts an AlertContainerView to the AlertDisplay contract so AlertManager can register it: every
 * call is forwarded unchanged, and the context comes from the view itself.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.utils.alert.AlertContainerView;

/**
 * Shows alerts in a screen's {@link AlertContainerView}.
 */
public class AlertContainerDisplay implements AlertDisplay {

    private final AlertContainerView containerView;

    public AlertContainerDisplay(AlertContainerView containerView) {
        this.containerView = containerView;
    }

    @Override
    public Context getContext() {
        return containerView.getContext();
    }

    @Override
    public void showAlert(CharSequence message, CharSequence actionText, Runnable action, long durationMillis) {
        containerView.showAlert(message, actionText, action, durationMillis);
    }

    @Override
    public void clearAlerts() {
        // The interface's clearAlerts maps onto the view's clearAlert.
        containerView.clearAlert();
    }
}
