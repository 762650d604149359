/*
 * Runnable that calls ManageScreenLockActivity.onScreenLockReady for the activity captured at
 * construction, so that call can be posted or scheduled for later.
 */
package app.resources;

import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;

public final class ScreenLockActivityRunnable
  implements Runnable
{
  private final ManageScreenLockActivity activity;
  
  public ScreenLockActivityRunnable(ManageScreenLockActivity paramManageScreenLockActivity)
  {
    this.activity = paramManageScreenLockActivity;
  }
  
  public void run()
  {
    ManageScreenLockActivity.onScreenLockReady(this.activity);
  }
}
