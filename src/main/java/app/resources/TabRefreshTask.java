/*
 * Runnable that refreshes one fixed TabbedHomeFragment's tabs through its static refreshTabs
 * method, so the refresh can be handed off and run later.
 */
package app.resources;

import com.meldalio.oneapp.homeinterface.base.TabbedHomeFragment;

public final class TabRefreshTask implements Runnable {
  private final TabbedHomeFragment fragment;

  public TabRefreshTask(TabbedHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    TabbedHomeFragment.refreshTabs(fragment);
  }
}
