/*
 * Loads a profile's pin status from ScreenLockApi and reports it to the view held in mPresenter,
 * and also reports fingerprint availability from PinPreferences. fetchPinStatus builds a Single
 * that runs the request on the io scheduler and delivers it on the Android main thread. The result
 * then passes through the view's transformer and ends in PinStatusResponseConsumer, which calls
 * back into deliverPinStatus. The subscription goes into the base class's mCompositeDisposable.
 */
package app.resources;

import android.os.Build;

import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class PinStatusInteractorImpl
  extends RxPresenterBase<PinStatusContract.PinStatusView>
  implements PinStatusContract.PinStatusInteractor
{
  PinPreferences preferences;
  ScreenLockApi service;
  
  public PinStatusInteractorImpl(PinPreferences paramPinPreferences, ScreenLockApi paramScreenLockApi)
  {
    this.preferences = paramPinPreferences;
    this.service = paramScreenLockApi;
  }
  
  public void checkFingerprintAvailable()
  {
    // This is true only when the device runs API 23 or later and the stored preference has
    // fingerprint enabled. Below 23 the preference is never read, because && short-circuits.
    this.mPresenter.setLoading((Build.VERSION.SDK_INT >= 23) && (this.preferences.isFingerprintEnabled()));
  }
  
  public void fetchPinStatus(String paramString)
  {
    CompositeDisposable localCompositeDisposable = this.mCompositeDisposable;
    // paramString goes straight to getPinPermissions, and nothing is sent until the subscribe call
    // at the end.
    Single localSingle1 = this.service.api.getPinPermissions(paramString);
    Scheduler localScheduler1 = Schedulers.io();
    ObjectHelper.requireNonNull(localScheduler1, "scheduler is null");
    Single localSingle2 = new SingleSubscribeOn<>(localSingle1, localScheduler1);
    Function localFunction1 = RxJavaPlugins.getOnSingleAssembly();
    // Each operator goes through RxJavaPlugins.onAssembly only when an assembly hook is set, which
    // matches what Single's own operator methods do.
    Single localSingle3 = localFunction1 != null ? RxJavaPlugins.onAssembly((Single) localSingle2) : localSingle2;
    Scheduler localScheduler2 = AndroidSchedulers.mainThread();
    ObjectHelper.requireNonNull(localScheduler2, "scheduler is null");
    Single localSingle4 = new SingleObserveOn<>(localSingle3, localScheduler2);
    Function localFunction2 = RxJavaPlugins.getOnSingleAssembly();
    Single localSingle5 = localFunction2 != null ? RxJavaPlugins.onAssembly((Single) localSingle4) : localSingle4;
    PinStatusContract.PinStatusView localPinStatusView = this.mPresenter;
    PinStatusErrorConsumer localPinStatusErrorConsumer = new PinStatusErrorConsumer(localPinStatusView);
    ObjectHelper.requireNonNull(localPinStatusErrorConsumer, "onError is null");
    // This step comes after observeOn, so the error consumer is called on the main thread.
    Single localSingle6 = new SingleDoOnError<>(localSingle5, localPinStatusErrorConsumer);
    Function localFunction3 = RxJavaPlugins.getOnSingleAssembly();
    Single localSingle7 = localFunction3 != null ? RxJavaPlugins.onAssembly((Single) localSingle6) : localSingle6;
    // the presenter's transformer is applied before subscribing
    localCompositeDisposable.add(Single.wrap(((SingleTransformer)ObjectHelper.requireNonNull(this.mPresenter.getPinStatusSource(), "transformer is null")).apply(localSingle7))
      .subscribe(new PinStatusResponseConsumer(this), Functions.ON_ERROR_MISSING));
  }
  
  /**
   * Static entry point for PinStatusResponseConsumer. Because of the observeOn step it runs on the
   * main thread, so the view can update widgets directly.
   */
  static void deliverPinStatus(PinStatusInteractorImpl paramPinStatusInteractorImpl, ProfilePinStatusResponse paramProfilePinStatusResponse)
  {
    paramPinStatusInteractorImpl.mPresenter.showPinStatus(paramProfilePinStatusResponse);
  }
}
