/*
 * Click listener that forwards a confirm tap to DeactivateAddonFragment's static confirm handler
 * for the fragment it was built with; the clicked view is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.addon.deactivateaddon.DeactivateAddonFragment;

public final class DeactivateAddonConfirmListener implements View.OnClickListener {

    private final DeactivateAddonFragment fragment;

    public DeactivateAddonConfirmListener(DeactivateAddonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DeactivateAddonFragment.onConfirmClick(fragment);
    }
}
