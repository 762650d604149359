/*
 * The fragment form of the login-method selector. It lists methods in a RecyclerView, attaches
 * click listeners to the register button and the purchase and secondary containers, and runs
 * Facebook login. Unlike the activity, it logs out any existing Facebook session when its view is
 * created and reads its flags from fragment arguments. It also receives activity results through
 * an RxJava stream instead of an onActivityResult override. A successful login and onDestroy both
 * call unregisterCallbacks, which detaches the Facebook callback and stops any live profile
 * tracker. The presenter drives the content through setLoginMethods and the visibility setters.
 */
package com.meldalio.oneapp.auth.components.loginmethodselector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Objects;

import app.resources.ActivityResultEvent;
import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker2;
import app.resources.AppResourceIds;
import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.BaseFragment3;
import app.resources.ComponentContainer;
import app.resources.LoginMethodAdapter;
import app.resources.LoginMethodItem;
import app.resources.LoginMethodSelectorClickListener;
import app.resources.LoginMethodSelectorConsumer;
import app.resources.LoginMethodSelectorContract;
import app.resources.LoginMethodSelectorPurchaseClickListener;
import app.resources.LoginMethodSelectorSecondaryClickListener;
import app.resources.LoginType;
import app.resources.Logger3;
import app.resources.ResourceIds2;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;

public class LoginMethodSelectorFragment extends BaseFragment3<LoginMethodSelectorContract.LoginView> implements LoginMethodSelectorContract.LoginFormView {
    @Inject
    public AuthBuilder mAuthBuilder;
    @BindView(ResourceIds2.ResourceGroupC.resourceId16)
    RecyclerView mLoginMethodList;
    @BindView(ResourceIds2.ResourceGroupC.resourceId56)
    TextView mRegisterBtn;
    @BindView(ResourceIds2.ResourceGroupC.resourceId19)
    FrameLayout mPurchaseContainer;
    @BindView(ResourceIds2.ResourceGroupC.resourceId10)
    FrameLayout mGreenfieldContainer;
    @BindView(ResourceIds2.ResourceGroupC.resourceId5)
    FrameLayout mCardView;
    @BindView(ResourceIds2.ResourceGroupC.resourceId1)
    ImageView mIllustrationView;
    /**
     * At most one tracker exists at a time. onSuccess stops any previous one before creating
     * another, and unregisterCallbacks stops and clears it while it is tracking.
     */
    ProfileTracker profileTracker;
    private LoginMethodAdapter adapter;
    private CallbackManager callbackManager;
    /**
     * Set in onViewCreated. Until then unregisterCallbacks skips the detach step because this is
     * null.
     */
    private LoginManager loginManager;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(ResourceIds2.ResourceGroupAux.resourceId26, viewGroup, false);
    }
    
    /**
     * Injection must precede attachView and adapter creation, since both use the injected
     * mAuthBuilder. The adapter is attached to the list in onViewCreated.
     */
    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        this.mAuthBuilder.attachView(this);
        this.adapter = new LoginMethodAdapter(LayoutInflater.from(getViewContext()), this.mAuthBuilder);
    }
    
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Relies on the binding having filled the view fields before this point, because each of
        // the next lines dereferences one of them.
        this.mRegisterBtn.setOnClickListener(new LoginMethodSelectorClickListener(this));
        this.mLoginMethodList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        this.mLoginMethodList.setAdapter(this.adapter);
        this.callbackManager = CallbackManager.Factory.create();
        this.mPurchaseContainer.setOnClickListener(new LoginMethodSelectorPurchaseClickListener(this));
        this.mGreenfieldContainer.setOnClickListener(new LoginMethodSelectorSecondaryClickListener(this));
        // logOut clears the current access token and profile. After a fresh login, onSuccess may
        // therefore find no profile yet and wait on a tracker.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        // The callback is registered on the shared LoginManager instance. It stays registered
        // until unregisterCallbacks detaches it.
        this.loginManager = LoginManager.getInstance();
        this.loginManager.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public final void onSuccess(LoginResult loginResult) {
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) LoginMethodSelectorFragment.this.mLazyLoadAnalyticsUtil.get();
                AnalyticsEvent event = new AnalyticsEvent();
                event.params.put("label", LoginType.social.name());
                analyticsTracker.trackEvent("social_login_success", event);
                if (Profile.getCurrentProfile() == null) {
                    // Any tracker left from an earlier success is stopped first, so two trackers
                    // cannot both report success.
                    if (LoginMethodSelectorFragment.this.profileTracker != null) {
                        LoginMethodSelectorFragment.this.profileTracker.stopTracking();
                        LoginMethodSelectorFragment.this.profileTracker = null;
                    }
                    // Profile is not loaded yet; continue once it arrives.
                    LoginMethodSelectorFragment.this.profileTracker = new ProfileTracker() {
                        @Override
                        public final void onCurrentProfileChanged(Profile profile, Profile profile2) {
                            // Detaching before notifying stops and clears this tracker, and keeps
                            // later Facebook results from reaching this callback.
                            LoginMethodSelectorFragment.this.unregisterCallbacks();
                            LoginMethodSelectorFragment.this.mPresenter.onLoginSuccess();
                        }
                    };
                } else {
                    // A profile is already present, so the fragment detaches at once and reports
                    // success.
                    LoginMethodSelectorFragment.this.unregisterCallbacks();
                    LoginMethodSelectorFragment.this.mPresenter.onLoginSuccess();
                }
            }
            
            @Override
            public final void onCancel() {
                Logger3.log("User cancelled the operation");
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) LoginMethodSelectorFragment.this.mLazyLoadAnalyticsUtil.get();
                AnalyticsEvent event = new AnalyticsEvent();
                event.params.put("label", LoginType.social.name());
                analyticsTracker.trackEvent("social_login_cancel", event);
                try {
                    // Without a view there is nowhere to show the message, so it is skipped.
                    // The catch below handles only IllegalArgumentException.
                    View rootView = LoginMethodSelectorFragment.this.getView();
                    if (rootView == null) {
                        return;
                    }
                    Snackbar make = Snackbar.make(rootView.findViewById(16908290), LoginMethodSelectorFragment.this.mLanguageService.getText(ResourceIds2.ResourceGroupB.resourceId70, new Object[0]), -1);
                    ((TextView) make.getView().findViewById(AppResourceIds.ViewResIds.snackbarText)).setTextColor(-1);
                    make.show();
                } catch (IllegalArgumentException e) {
                    Logger3.logError(e);
                }
            }
            
            @Override
            public final void onError(FacebookException facebookException) {
                Logger3.logError(facebookException);
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) LoginMethodSelectorFragment.this.mLazyLoadAnalyticsUtil.get();
                AnalyticsEvent event = new AnalyticsEvent();
                event.params.put("label", LoginType.social.name());
                // Unlike cancel, the error path also records the exception message before telling
                // the presenter.
                event.params.put("error", facebookException.getMessage());
                analyticsTracker.trackEvent("social_login_error", event);
                ((LoginMethodSelectorContract.LoginView) LoginMethodSelectorFragment.this.mPresenter).onLoginError();
            }
        });
        // Forward activity results to the Facebook callback manager, observed on the delivery scheduler.
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // These steps build the same chain that
        // subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) would. The source
        // is subscribed on an io thread, and each result is delivered on the main thread.
        Observable<ActivityResultEvent> activityResultObservable = getActivityResultObservable();
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable subscribedOn = new ObservableSubscribeOn<>(activityResultObservable, subscribeScheduler);
        Function assemblyHook = RxJavaPlugins.getOnObservableAssembly();
        // When RxJavaPlugins.getOnObservableAssembly() returns a hook, the object it returns
        // replaces the wrapper. The same applies after the observe step below.
        Observable hookedSubscribedOn = assemblyHook != null ? RxJavaPlugins.onAssembly((Observable) subscribedOn) : subscribedOn;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        // verifyPositive throws IllegalArgumentException for a buffer size of zero or less. Here
        // the library default from Observable.bufferSize() is passed.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // With delayError false, an upstream error is delivered as soon as it arrives, even ahead
        // of results still queued for the main thread.
        Observable observedOn = new ObservableObserveOn<>(hookedSubscribedOn, observeScheduler, false, bufferSize);
        Function observeAssemblyHook = RxJavaPlugins.getOnObservableAssembly();
        // The subscription joins mCompositeDisposable, so disposing that container ends it. Each
        // event goes to a LoginMethodSelectorConsumer built with this fragment. An error goes to
        // RxJavaPlugins.onError wrapped in OnErrorNotImplementedException.
        compositeDisposable.add((observeAssemblyHook != null ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn)
                .subscribe(new LoginMethodSelectorConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
    
    /**
     * Can run more than once, because each step checks its references first. The callbackManager
     * itself is kept, so onActivityResultEvent still finds it. A tracker is stopped and cleared
     * only while it is tracking, so one that has already stopped stays referenced.
     */
    final void unregisterCallbacks() {
        if (!(this.loginManager == null || this.callbackManager == null)) {
            this.loginManager.unregisterCallback(this.callbackManager);
        }
        if (this.profileTracker != null && this.profileTracker.isTracking()) {
            this.profileTracker.stopTracking();
            this.profileTracker = null;
        }
    }
    
    @Override
    public final CharSequence getScreenTitle() {
        return this.mLanguageService.getText(ResourceIds2.ResourceGroupB.resourceId33, new Object[0]);
    }
    
    @Override
    public void logScreenName() {
        // The base logging runs when the arguments are null, lack DiscoverServices, or hold it as
        // false. Only a true value logs the connect-service screen. For example, arguments holding
        // only AutoLogin=true take the base path.
        if ((getArguments() == null || !getArguments().containsKey("Param.DiscoverServices")) ? true : !getArguments().getBoolean("Param.DiscoverServices", false)) {
            super.logScreenName();
            return;
        }
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("category", "Connect Service via Login");
        event.params.put("label", "Select authentication method");
        this.mLazyLoadAnalyticsUtil.get().trackScreen(this, "Select authentication method", event);
    }
    
    @Override
    public final void setLoginMethods(List<LoginMethodItem> list) {
        this.adapter.items = list;
        this.adapter.notifyDataSetChanged();
    }
    
    @Override
    public final boolean isAutoLogin() {
        // Null arguments or an absent key give false. The discover-services and return-flow
        // getters below use the same pattern.
        return (getArguments() == null || !getArguments().containsKey("Param.AutoLogin")) ? false : getArguments().getBoolean("Param.AutoLogin", false);
    }
    
    @Override
    public void finish() {
    }
    
    @Override
    public final boolean isDiscoverServices() {
        return (getArguments() == null || !getArguments().containsKey("Param.DiscoverServices")) ? false : getArguments().getBoolean("Param.DiscoverServices", false);
    }
    
    @Override
    public final boolean isAddNewServiceWithReturnFlow() {
        return (getArguments() == null || !getArguments().containsKey("addNewServiceWithReturnFlow")) ? false : getArguments().getBoolean("addNewServiceWithReturnFlow", false);
    }
    
    @Override
    public final void showPurchaseContainer() {
        this.mPurchaseContainer.setVisibility(0);
    }
    
    @Override
    public final void setRegisterButtonVisible(boolean z) {
        this.mRegisterBtn.setVisibility(z ? 0 : 8);
    }
    
    @Override
    public final void setGreenfieldVisible(boolean z) {
        this.mGreenfieldContainer.setVisibility(z ? 0 : 8);
    }
    
    /**
     * Returns the bound illustration image, which is null once the binding has been cleared.
     */
    @Override
    public final View getIllustrationView() {
        return this.mIllustrationView;
    }
    
    @Override
    public void onDestroy() {
        // Unregistering after the base destroy means no later profile change or Facebook result
        // can reach the presenter through this fragment.
        super.onDestroy();
        unregisterCallbacks();
    }
    
    public static void onRegisterClicked(LoginMethodSelectorFragment loginMethodSelectorFragment) {
        loginMethodSelectorFragment.mPresenter.onRegisterClicked();
    }
    
    public static void onPurchaseClicked(LoginMethodSelectorFragment loginMethodSelectorFragment) {
        loginMethodSelectorFragment.mPresenter.onPurchaseClicked();
    }
    
    public static void onGreenfieldClicked(LoginMethodSelectorFragment loginMethodSelectorFragment) {
        loginMethodSelectorFragment.mPresenter.onGreenfieldClicked();
    }
    
    /**
     * Passes a delivered activity result to the Facebook CallbackManager created in onViewCreated.
     * That manager has to exist before any event arrives.
     */
    public static void onActivityResultEvent(LoginMethodSelectorFragment loginMethodSelectorFragment, ActivityResultEvent activityResultEvent) {
        loginMethodSelectorFragment.callbackManager.onActivityResult(activityResultEvent.requestCode, activityResultEvent.resultCode, activityResultEvent.data);
    }
}
