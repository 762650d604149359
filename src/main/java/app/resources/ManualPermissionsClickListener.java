/*
 * Click listener that hands each click, together with the dialog and the wrapped listener it
 * holds, to the dialog's static dispatchClick.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.inflight.components.onboarding.elements.ManualPermissionsDialog;

public final class ManualPermissionsClickListener implements View.OnClickListener {
    private final ManualPermissionsDialog dialog;
    private final View.OnClickListener listener;

    public ManualPermissionsClickListener(final ManualPermissionsDialog dialog, final View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    public final void onClick(final View view) {
        // The wrapped listener is passed on, not invoked here; dispatchClick decides whether it
        // runs.
        ManualPermissionsDialog.dispatchClick(dialog, listener, view);
    }
}
