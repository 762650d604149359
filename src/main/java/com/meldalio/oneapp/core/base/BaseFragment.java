/*
 * Gives the app's fragments shared lifecycle plumbing. Android lifecycle callbacks are re-emitted
 * as LifecycleEvent values on one subject, which a presenter is bound to in setPresenter, and a
 * one-second timer calls logScreenName on the main thread. The fragment installs its in-app
 * message listener in onCreate and asks the helper to show messages in onStart. On destroy it puts
 * back a default listener if its own is still installed. Activity results flow through the shared
 * ActivityResultBus subject, with request codes carried in fragment arguments, and subscriptions
 * live in one CompositeDisposable that onDestroy disposes and replaces.
 */
package com.meldalio.oneapp.core.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import app.resources.ActionCallbackListener;
import app.resources.ActionCallbackPayload;
import app.resources.ActivityResultBus;
import app.resources.ActivityResultEvent;
import app.resources.ActivityStack;
import io.reactivex.internal.functions.Functions;
import app.resources.AnalyticsTracker2;
import app.resources.BaseView;
import app.resources.BaseView2;
import io.reactivex.subjects.BehaviorSubject;
import app.resources.ComponentContainer;
import io.reactivex.disposables.CompositeDisposable;
import app.resources.CoreComponent;
import app.resources.DebugLogger;
import io.reactivex.schedulers.Schedulers;
import app.resources.FragmentCallback;
import io.reactivex.functions.Function;
import javax.inject.Inject;
import app.resources.InAppMessageHost;
import app.resources.LanguageService;
import app.resources.LifecycleEvent;
import app.resources.Logger3;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.resources.MoEInAppHelper;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.subjects.PublishSubject;
import app.resources.R;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import app.resources.ScreenTracking;

/**
 * Base fragment from which all fragments in the app should derive.
 *
 * @param <P> Type of presenter used by the view. Used for connecting to presenter's lifecycle
 */
public abstract class BaseFragment<P extends BaseView> extends Fragment implements BaseView2<P>, ScreenTracking, InAppMessageHost {
    /**
     * Argument key under which getFragmentForResult stores the request code and getRequestCode
     * reads it back.
     */
    public static final String REQUEST_CODE = "REQUEST_CODE";
    public FragmentCallback mFragmentCallback;
    public P mPresenter;
    @Inject
    public LanguageService mLanguageService;
    /**
     * A PublishSubject only delivers events emitted after subscription, so a presenter bound after
     * onActivityCreated never sees CREATE.
     */
    protected PublishSubject<LifecycleEvent> mLifecycleEvent = PublishSubject.create();
    /**
     * Resolved from the global component container when the fragment is constructed; the tracker
     * itself is only built on the first get.
     */
    public Lazy<AnalyticsTracker2> mLazyLoadAnalyticsUtil = ((CoreComponent) ComponentContainer.get()).getLazyAnalyticsUtil();
    /**
     * A BehaviorSubject replays its latest value, so a subscriber to getResetHostObservable that
     * arrives after onResume still receives the true emitted there.
     */
    BehaviorSubject<Boolean> mResetHostSubject = BehaviorSubject.create();
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Set through resetHost and checked on every onResume.
     */
    protected boolean mResetHost;

    @Override
    public void setPresenter(P presenter) {
        // Binding hands the presenter the same lifecycle subject, so it receives every event
        // emitted after this call; methods such as secureWindow and onDismiss rely on mPresenter
        // being set here.
        this.mPresenter = presenter;
        this.mPresenter.bindToLifecycle(getLifecycleObservable());
    }

    /**
     * Callback called after screen is created. Initialises presenter and creates a scheduler for logging screen
     * <p>
     * {@inheritDoc}
     */
    @SuppressLint("CheckResult")
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before the timer starts, so the subclass's presenter setup
        // happens before any tick.
        initPresenter();
        //execute the log screen for every second
        Observable<Long> interval = Observable.interval(1000L, TimeUnit.MILLISECONDS);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Observable<Long> subscribedOn = new ObservableSubscribeOn<>(interval, ioScheduler);
        Function subscribeOnHook = RxJavaPlugins.getOnObservableAssembly();
        Observable<Long> hookedSubscribedOn = subscribeOnHook != null
                ? (Observable<Long>) RxJavaPlugins.onAssembly(subscribedOn) : subscribedOn;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable<Long> observedOn = new ObservableObserveOn<>(hookedSubscribedOn, mainScheduler, false, bufferSize);
        Function observeOnHook = RxJavaPlugins.getOnObservableAssembly();
        mCompositeDisposable.add((observeOnHook != null ? (Observable<Long>) RxJavaPlugins.onAssembly(observedOn) : observedOn)
           .subscribe(this::handleTick, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
         //register Listener for MoEngage sdk.
        MoEInAppHelper inAppHelper = MoEInAppHelper.getInstance();
        // listener is assigned by its field initializer during construction, so here it replaces
        // whatever listener the shared helper held.
        if (listener != null) {
            inAppHelper.inAppNotificationListener = listener;
        }
    }

    /**
     * the log screen name will be passed here on every particular interval.
     *
     * @param aLong the tick/time of the interval
     */
    private void handleTick(Long aLong) throws Exception {
        // Called on the main thread once per second between onCreate and onDestroy; the tick count
        // is ignored.
        logScreenName();
    }
    /**
     * This method should be overridden in specific class to track screen name.
     */
    public void logScreenName() {
    }

    protected abstract void initPresenter();

    /**
     * Looks up R.id.toolbar in the fragment's view, so it needs onCreateView to have returned a
     * view.
     */
    protected ViewGroup getToolbarForFragment() {
        return getView().findViewById(R.id.toolbar);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement FragmentCallback, mFragmentCallback is left as it was.
        if (context instanceof FragmentCallback) {
            mFragmentCallback = (FragmentCallback) context;
        }
        Logger3.Log.DEFAULT.d("Base fragment::  ON_ATTACH of " + this.getClass().getSimpleName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the subclass's annotated views now that the view exists.
        ButterKnife.bind(this, view);
        Logger3.Log.DEFAULT.d("Base fragment::  VIEW_BIND of " + this.getClass().getSimpleName());
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger3.Log.DEFAULT.d("Base fragment::  ON_CREATE of " + this.getClass().getSimpleName());
        // CREATE is emitted here rather than in onCreate, so it arrives once the host activity has
        // finished creating.
        mLifecycleEvent.onNext(LifecycleEvent.CREATE);
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        Logger3.Log.DEFAULT.d("Base fragment::  ON_START of " + this.getClass().getSimpleName());
        //In app Notification
        MoEInAppHelper.getInstance().showInApp(getViewContext());
        MoEInAppHelper.getInstance().getSelfHandledInApp(getViewContext());

        // A hidden fragment skips START here; onHiddenChanged emits it when shown, and onStop
        // mirrors this check, so START and STOP follow visibility.
        if (!isHidden()) {
            mLifecycleEvent.onNext(LifecycleEvent.START);
        }
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // True is emitted on every resume while the flag stays set, because nothing here clears
        // it.
        if (isResetHost()) {
            mResetHostSubject.onNext(true);
        }
        Logger3.Log.DEFAULT.d("Base fragment::  ON_RESUME of " + this.getClass().getSimpleName());
        mLifecycleEvent.onNext(LifecycleEvent.RESUME);
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        Logger3.Log.DEFAULT.d("Base fragment::  ON_PAUSE of " + this.getClass().getSimpleName());
        mLifecycleEvent.onNext(LifecycleEvent.PAUSE);
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        Logger3.Log.DEFAULT.d("Base fragment::  ON_STOP of " + this.getClass().getSimpleName());
        if (!isHidden()) {
            mLifecycleEvent.onNext(LifecycleEvent.STOP);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing maps to START and hiding to STOP, matching the isHidden checks in onStart and
        // onStop.
        if (!hidden) {
            mLifecycleEvent.onNext(LifecycleEvent.START);
        } else {
            mLifecycleEvent.onNext(LifecycleEvent.STOP);
        }
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    public void onDestroy() {
        Logger3.Log.DEFAULT.d("Base fragment::  ON_DESTROY of " + this.getClass().getSimpleName());
        // DESTROY is emitted before subscriptions are disposed, so subscribers still receive it.
        mLifecycleEvent.onNext(LifecycleEvent.DESTROY);
        MoEInAppHelper inAppHelper = MoEInAppHelper.getInstance();
        // The listener is only reset if this fragment's listener is still installed, so a listener
        // that another fragment installed later is left alone.
        if (inAppHelper.inAppNotificationListener == listener) {
            inAppHelper.inAppNotificationListener = new ActionCallbackListener();
        }
        disposeAllSubscription();
        super.onDestroy();
    }

    private void disposeAllSubscription() {
        if (mCompositeDisposable != null) {
            // A fresh CompositeDisposable replaces the disposed one, because adding to a disposed
            // composite immediately disposes the added item.
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    /**
     * Returns calling context. Below API 23 the hosting activity is returned.
     *
     * @return calling context
     */
    @Override
    public Context getViewContext() {
        // Below API level 23 the activity is returned, otherwise getContext; both are null while
        // the fragment is detached.
        if (Build.VERSION.SDK_INT < 23)
            return getActivity();
        return getContext();
    }

    /**
     * Provides an Observable with fragment lifecycle events.
     */
    public Observable<LifecycleEvent> getLifecycleObservable() {
        return mLifecycleEvent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ActivityResultEvent> getActivityResultObservable() {
        // Casts the host to BaseActivity, so a host of any other type throws ClassCastException.
        return ((BaseActivity) getActivity()).getActivityResultObservable();
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Creates the process-wide bus on first use, then pushes the result to every current
        // subscriber of its results subject.
        if (ActivityResultBus.instance == null)
            ActivityResultBus.instance = new ActivityResultBus();
        ActivityResultBus.instance.results.onNext(new ActivityResultEvent(requestCode, resultCode, data));
    }

    public int getRequestCode() {
        // Returns 0 without arguments; getInt also yields 0 when the key is absent, so 0 doubles
        // as no request code.
        if (getArguments() == null) {
            return 0;
        } else {
            return getArguments().getInt(REQUEST_CODE);
        }
    }

    protected void secureWindow() {
        // Needs mPresenter set. FLAG_SECURE blocks screenshots and screen recording of the host
        // window, and failures such as a missing activity are only logged.
        if (mPresenter.isScreenshotOrRecordingDisabled()) {
            try {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } catch (Exception e) {
                DebugLogger.e(e);
            }
        }
    }

    public BaseFragment getFragmentForResult(BaseFragment fragment, int requestCode) {
        Bundle bundle;
        // Existing arguments are kept and the code is added to them; the same fragment instance is
        // returned. setArguments throws if the fragment is already added and its state is saved.
        if (fragment.getArguments() != null) {
            bundle = fragment.getArguments();
        } else {
            bundle = new Bundle();
        }
        bundle.putInt(REQUEST_CODE, requestCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void resetHost(boolean resetHost) {
        mResetHost = resetHost;
    }

    protected boolean isResetHost() {
        return mResetHost;
    }

    public Observable<Boolean> getResetHostObservable() {
        return mResetHostSubject;
    }

    public boolean onDismiss() {
        // Always returns true, so dismissBottomSheet goes ahead whether or not a presenter exists.
        if (null != mPresenter)
            mPresenter.onDismiss();
        return true;
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Goes back one step, as the system back button does: the host drops this screen or closes.
     */
    public void navigateBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void dismissBottomSheet() {
        // Because of short-circuiting, onDismiss only runs when the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity && onDismiss()) {
            ((BaseActivity) getActivity()).dismissBottomSheet();
        }
    }

    public void onInAppClosed() {
        DebugLogger.e("InApp-Debug : dialog closed");
    }

    public void onInAppShown() {
        DebugLogger.e("InApp-Debug : dialog shown");
    }

    public boolean showInAppMessage(ActionCallbackPayload actionCallbackPayload) {
        DebugLogger.d("InApp-Debug : showInAppMessage : " + getClass().getSimpleName());
        // Subclasses opt out by overriding showMoEInAppNativ to return false. The stack check
        // below only adds a log line when this class name is on top of ActivityStack; true is
        // returned either way.
        if (!showMoEInAppNativ()) {
            DebugLogger.w("InApp-Debug : showInAppMessage : Not showing MoEInAppMessage in class: " + getClass().getSimpleName()
                + " inAppCampaign Data : " + actionCallbackPayload.data);
            return false;
        }
        if(!ActivityStack.getStack().empty() && getClass().getName().equals(ActivityStack.getStack().peek())) {
            DebugLogger.w("InApp-Debug : showInAppMessage : Showing MoEInAppMessage in class: " + getClass().getSimpleName()
                + " inAppCampaign Data : " + actionCallbackPayload.data);
        }
        return true;
    }

    protected boolean showMoEInAppNativ() {
        return true;
    }

    public Observable<ActivityResultEvent> getResultObservable() {
        // Same lazy creation as onResult, so subscribers and publishers share one bus instance.
        if (ActivityResultBus.instance == null)
            ActivityResultBus.instance = new ActivityResultBus();
        return ActivityResultBus.instance.results;
    }

    /**
     * Each callback first runs the ActionCallbackListener default, then adds logging or a fragment
     * hook.
     */
    private ActionCallbackListener listener = new ActionCallbackListener() {
        @Override
        public boolean onNavigation(ActionCallbackPayload actionCallbackPayload) {
            DebugLogger.d("InApp-Debug : onNavigation : " + getClass().getSimpleName() + " inAppCampaign Data : " + actionCallbackPayload.data);
            return super.onNavigation(actionCallbackPayload);
        }

        @Override
        public void onClosed(ActionCallbackPayload actionCallbackPayload) {
            super.onClosed(actionCallbackPayload);
            onInAppClosed();
            DebugLogger.d("InApp-Debug : onClosed : " + getClass().getSimpleName() + " inAppCampaign Data : " + actionCallbackPayload.data);
        }

        @Override
        public void onCustomAction(ActionCallbackPayload actionCallbackPayload) {
            super.onCustomAction(actionCallbackPayload);
            DebugLogger.d("InApp-Debug : onCustomAction : " + getClass().getSimpleName() + " inAppCampaign Data : " + actionCallbackPayload.data);
        }

        @Override
        public void onSelfHandledAvailable(ActionCallbackPayload actionCallbackPayload) {
            super.onSelfHandledAvailable(actionCallbackPayload);
            DebugLogger.d("InApp-Debug : onSelfHandledAvailable : " + getClass().getSimpleName() + " inAppCampaign Data : " + actionCallbackPayload.data);
            // Self-handled messages are routed to showInAppMessage, and its boolean result is
            // dropped here.
            showInAppMessage(actionCallbackPayload);
        }

        @Override
        public void onShown(ActionCallbackPayload actionCallbackPayload) {
            super.onShown(actionCallbackPayload);
            onInAppShown();
            DebugLogger.d("InApp-Debug : onShown : " + getClass().getSimpleName() + " inAppCampaign Data : " + actionCallbackPayload.data);
        }
    };
}
