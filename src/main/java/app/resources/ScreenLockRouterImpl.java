/*
 * Builds screen lock fragments by handing the action to the ScreenLockBuilder returned by the
 * ContextNavigator base class, which is created with the given Context.
 */
package app.resources;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class ScreenLockRouterImpl
  extends ContextNavigator
  implements ScreenLockContract.ScreenLockRouter
{
  public ScreenLockRouterImpl(Context paramContext)
  {
    super(paramContext);
  }
  
  public Fragment createFragment(ScreenLockNavigation.ScreenLockAction paramScreenLockAction)
  {
    return getScreenLockBuilder().createFragment(paramScreenLockAction);
  }
}
