/*
 * Groups the four interfaces of the pin status screen: an interactor, a presenter, a router and a
 * view. The interactor is typed on PinStatusView, and PinStatusInteractorImpl calls that view's
 * setLoading, showPinStatus and getPinStatusSource. The router returns PinStatusDestination values
 * for the setup, change and remove flows.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

public final class PinStatusContract
{
  public static abstract interface PinStatusInteractor
    extends Interactor<PinStatusContract.PinStatusView>
  {
    public abstract void checkFingerprintAvailable();
    
    public abstract void fetchPinStatus(String paramString);
  }
  
  public static abstract interface PinStatusPresenter
    extends BaseView2<PinStatusContract.PinStatusView>, ScreenTracking, Loggable
  {
    public abstract void addCard(View paramView);
    
    public abstract boolean hasProfilePin();
    
    public abstract void removeCard(View paramView);
  }
  
  public static abstract interface PinStatusRouter
    extends BaseCmdFactory
  {
    public abstract PinStatusDestination navigateToPinChange(boolean paramBoolean1, boolean paramBoolean2);
    
    public abstract PinStatusDestination navigateToPinRemove();
    
    public abstract PinStatusDestination navigateToPinSetup();
  }
  
  public static abstract interface PinStatusView
    extends MvpPresenter
  {
    /**
     * fetchPinStatus casts this value to SingleTransformer and applies it to the request. It must
     * be non-null and a SingleTransformer, or the call throws NullPointerException or
     * ClassCastException.
     */
    public abstract ConsentStream<ProfilePinStatusResponse> getPinStatusSource();
    
    public abstract void navigateTo(ScreenLockNavigation.ScreenLockAction paramScreenLockAction);
    
    public abstract void setLoading(boolean paramBoolean);
    
    public abstract void showPinError();
    
    public abstract void showPinStatus(ProfilePinStatusResponse paramProfilePinStatusResponse);
  }
}
