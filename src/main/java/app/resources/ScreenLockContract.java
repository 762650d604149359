/*
 * Declares the four interfaces of the screen lock screen. ScreenLockPresenterImpl answers hasPin
 * and isProfileMode by asking the view, reads isEnabled from the interactor and pushes
 * setPinEnabled to the view. The interactor calls those presenter methods back in init and
 * refresh. The router turns a ScreenLockAction into a Fragment that the view shows.
 */
package app.resources;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

public final class ScreenLockContract
{
  public static abstract interface ScreenLockInteractor
    extends Interactor<ScreenLockContract.ScreenLockPresenter>
  {
    public abstract boolean isEnabled();
    
    public abstract void refresh();
  }
  
  public static abstract interface ScreenLockPresenter
    extends MvpPresenter
  {
    public abstract IGlobalSettings getGlobalSettings();
    
    public abstract boolean hasPin();
    
    public abstract boolean isPinEnabled();
    
    public abstract boolean isProfileMode();
    
    public abstract void onChangeClicked();
    
    public abstract void onRemoveClicked();
    
    public abstract void refresh();
    
    public abstract void setPinEnabled(boolean paramBoolean);
  }
  
  public static abstract interface ScreenLockRouter
    extends BaseCmdFactory
  {
    public abstract Fragment createFragment(ScreenLockNavigation.ScreenLockAction paramScreenLockAction);
  }
  
  public static abstract interface ScreenLockView
    extends BaseView2<ScreenLockContract.ScreenLockPresenter>
  {
    /**
     * The presenter compares this state with INACTIVE to choose between create and change actions.
     */
    public abstract ScreenLockNavigation.ScreenLockState getState();
    
    public abstract boolean hasPin();
    
    public abstract boolean isProfileMode();
    
    public abstract void setPinEnabled(boolean paramBoolean);
    
    public abstract void showFragment(Fragment paramFragment);
  }
}
