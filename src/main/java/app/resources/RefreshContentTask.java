/*
 * Runnable that calls the static BaseActivateAddonFragment.refreshContent for the fragment
 * captured at construction, so the refresh can be queued and run later.
 */
package app.resources;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;

public final class RefreshContentTask implements Runnable {
    private final BaseActivateAddonFragment fragment;

    public RefreshContentTask(BaseActivateAddonFragment baseActivateAddonFragment) {
        this.fragment = baseActivateAddonFragment;
    }

    @Override
    public final void run() {
        BaseActivateAddonFragment.refreshContent(this.fragment);
    }
}
