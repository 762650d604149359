/*
 * Keeps pin state in PinPreferences in step with the presenter: init stores whether a pin exists
 * and pushes the enabled flag, and refresh pushes it again.
 */
package app.resources;

public final class ScreenLockInteractorImpl
  extends RxPresenterBase<ScreenLockContract.ScreenLockPresenter>
  implements ScreenLockContract.ScreenLockInteractor
{
  protected PinPreferences preferences;
  
  public ScreenLockInteractorImpl(PinPreferences paramPinPreferences)
  {
    this.preferences = paramPinPreferences;
  }
  
  public void init()
  {
    super.init();
    if (this.mPresenter.hasPin()) {
      // The flag is stored as the string "1" or "0" and is rewritten on every init from the
      // presenter's hasPin.
      this.preferences.savePinFlag("1");
    } else {
      this.preferences.savePinFlag("0");
    }
    // Profile mode reads the profile pin setting and any other mode reads the general one.
    // isEnabled and refresh make the same choice.
    this.mPresenter.setPinEnabled(this.mPresenter.isProfileMode() ? this.preferences.isProfilePinEnabled() : this.preferences.isPinEnabled());
  }
  
  public boolean isEnabled()
  {
    if (this.mPresenter.isProfileMode()) {
      return this.preferences.isProfilePinEnabled();
    }
    return this.preferences.isPinEnabled();
  }
  
  public void refresh()
  {
    this.mPresenter.setPinEnabled(this.mPresenter.isProfileMode() ? this.preferences.isProfilePinEnabled() : this.preferences.isPinEnabled());
  }
}
