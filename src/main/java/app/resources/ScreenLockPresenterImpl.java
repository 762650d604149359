/*
 * Presenter that links the screen lock view, router and interactor. Questions about pins and
 * profile mode go to the view, and the enabled state comes from the interactor. Button clicks pick
 * a ScreenLockAction, ask the router for a fragment and hand it to the view. The interactor is
 * initialised only in onCreate, after the base class's onCreate.
 */
package app.resources;

import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

public final class ScreenLockPresenterImpl
  extends BasePresenter<ScreenLockContract.ScreenLockView, ScreenLockContract.ScreenLockRouter, ScreenLockContract.ScreenLockInteractor>
  implements ScreenLockContract.ScreenLockPresenter
{
  protected IGlobalSettings globalSettings;
  
  public ScreenLockPresenterImpl(ScreenLockContract.ScreenLockView paramScreenLockView, ScreenLockContract.ScreenLockInteractor paramScreenLockInteractor, ScreenLockContract.ScreenLockRouter paramScreenLockRouter, IGlobalSettings paramIGlobalSettings)
  {
    super(paramScreenLockView, paramScreenLockRouter, paramScreenLockInteractor);
    this.globalSettings = paramIGlobalSettings;
  }
  
  public IGlobalSettings getGlobalSettings()
  {
    return this.globalSettings;
  }
  
  public boolean hasPin()
  {
    return this.mView.hasPin();
  }
  
  public boolean isPinEnabled()
  {
    return this.mInteractor.isEnabled();
  }
  
  public boolean isProfileMode()
  {
    return this.mView.isProfileMode();
  }
  
  public void onChangeClicked()
  {
    // an inactive lock is created, an active one is changed; profile mode picks the profile variant
    if ((this.mView.getState().equals(ScreenLockNavigation.ScreenLockState.INACTIVE)) && (!this.mView.isProfileMode()))
    {
      this.mView.showFragment(this.mRouter.createFragment(ScreenLockNavigation.ScreenLockAction.CREATE));
      return;
    }
    // This branch is reached only in profile mode, since inactive non-profile cases returned
    // above. Example: state INACTIVE, profile mode on and hasPin true skips this branch and falls
    // through to PROFILE_CHANGE.
    if ((this.mView.getState().equals(ScreenLockNavigation.ScreenLockState.INACTIVE)) && (!this.mView.hasPin()))
    {
      this.mView.showFragment(this.mRouter.createFragment(ScreenLockNavigation.ScreenLockAction.PROFILE_CREATE));
      return;
    }
    // Any state other than INACTIVE ends up here or below.
    if (this.mView.isProfileMode())
    {
      this.mView.showFragment(this.mRouter.createFragment(ScreenLockNavigation.ScreenLockAction.PROFILE_CHANGE));
      return;
    }
    this.mView.showFragment(this.mRouter.createFragment(ScreenLockNavigation.ScreenLockAction.CHANGE));
  }
  
  public void onCreate()
  {
    super.onCreate();
    // init runs after super.onCreate. It stores the pin flag, then pushes the enabled state back
    // to the view through setPinEnabled.
    this.mInteractor.init();
  }
  
  public void onRemoveClicked()
  {
    // Removal has no state check: profile mode picks PROFILE_REMOVE, and any other mode picks
    // REMOVE.
    if (this.mView.isProfileMode())
    {
      this.mView.showFragment(this.mRouter.createFragment(ScreenLockNavigation.ScreenLockAction.PROFILE_REMOVE));
      return;
    }
    this.mView.showFragment(this.mRouter.createFragment(ScreenLockNavigation.ScreenLockAction.REMOVE));
  }
  
  public void onResume()
  {
    super.onResume();
  }
  
  public void refresh()
  {
    this.mInteractor.refresh();
  }
  
  public void setPinEnabled(boolean paramBoolean)
  {
    this.mView.setPinEnabled(paramBoolean);
  }
}
