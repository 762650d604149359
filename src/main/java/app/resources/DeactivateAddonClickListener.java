/*
 * Click listener that forwards a deactivate tap to DeactivateAddonFragment's static deactivate
 * handler for the fragment it was built with; the clicked view is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.addon.deactivateaddon.DeactivateAddonFragment;

public final class DeactivateAddonClickListener implements View.OnClickListener {

    private final DeactivateAddonFragment fragment;

    public DeactivateAddonClickListener(DeactivateAddonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DeactivateAddonFragment.onDeactivateClick(fragment);
    }
}
