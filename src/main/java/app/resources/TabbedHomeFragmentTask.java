/*
 * Runnable that, when run, passes the captured tab model to the callback's static onTabReady, so
 * the call happens on whatever thread and at whatever time the runnable is executed.
 */
package app.resources;

import com.meldalio.oneapp.homeinterface.base.TabbedHomeFragment;

public final class TabbedHomeFragmentTask implements Runnable {
    private final TabbedHomeFragment.TabCallback fragmentCallback;
    private final HomeTabView model;

    public TabbedHomeFragmentTask(final TabbedHomeFragment.TabCallback fragmentCallback, final HomeTabView model) {
        this.fragmentCallback = fragmentCallback;
        this.model = model;
    }

    public final void run() {
        TabbedHomeFragment.TabCallback.onTabReady(fragmentCallback, model);
    }
}
