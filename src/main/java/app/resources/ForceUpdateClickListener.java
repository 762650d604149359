/*
 * Click listener for the force-update dialog. Each click, from whatever view, calls the dialog's
 * static onUpdateClicked with the dialog captured at construction.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.launcher.components.appblock.forceupdate.ForceUpdateFragmentDialog;

public final class ForceUpdateClickListener implements View.OnClickListener {
    private final ForceUpdateFragmentDialog dialog;

    public ForceUpdateClickListener(ForceUpdateFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ForceUpdateFragmentDialog.onUpdateClicked(this.dialog);
    }
}
