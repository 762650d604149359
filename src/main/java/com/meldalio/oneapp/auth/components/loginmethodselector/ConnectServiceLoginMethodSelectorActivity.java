/*
 * Shows the available login methods in a RecyclerView and runs Facebook login for the
 * connect-service flow. The injected AuthBuilder is attached to this view and also feeds the list
 * adapter. The presenter then pushes items through setLoginMethods and can ask for the purchase
 * container to be shown. Facebook results reach the CallbackManager registered in onCreate through
 * onActivityResult. That manager's callback logs analytics, then reports success or error to the
 * presenter. Intent extras supply the auto-login, discover-services and return-flow flags that the
 * presenter reads.
 */
package com.meldalio.oneapp.auth.components.loginmethodselector;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.snackbar.Snackbar;
import com.meldalio.oneapp.core.base.BaseActivity;

import java.util.List;

import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker2;
import app.resources.AppResourceIds;
import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.ConnectServiceClickListener2;
import app.resources.LoginMethodAdapter;
import app.resources.LoginMethodItem;
import app.resources.LoginMethodSelectorContract;
import app.resources.LoginType;
import app.resources.Logger3;
import app.resources.ResourceIds2;

import javax.inject.Inject;

public class ConnectServiceLoginMethodSelectorActivity extends BaseActivity<LoginMethodSelectorContract.LoginView> implements LoginMethodSelectorContract.LoginFormView {
    @Inject
    public AuthBuilder mAuthBuilder;
    @BindView(ResourceIds2.ResourceGroupC.resourceId16)
    RecyclerView mLoginMethodList;
    @BindView(ResourceIds2.ResourceGroupC.resourceId72)
    TextView mSelectMethodsHeader;
    @BindView(ResourceIds2.ResourceGroupC.resourceId85)
    TextView mTextPurchase;
    @BindView(ResourceIds2.ResourceGroupC.resourceId99)
    ImageView mHitButton;
    @BindView(ResourceIds2.ResourceGroupC.resourceId19)
    LinearLayout mPurchaseContainer;
    private LoginMethodAdapter adapter;
    /**
     * Created in onCreate. It receives every activity result except the request-1 result that
     * closes the screen.
     */
    private CallbackManager callbackManager;
    /**
     * Holds the tracker made when Facebook login succeeds before a profile is loaded, so onDestroy
     * can stop it. It stays null on every other path.
     */
    private ProfileTracker mProfileTracker;
    @Override
    public void setView() {
        setContentView(ResourceIds2.ResourceGroupAux.resourceId40);
    }
    
    /**
     * Injection has to come first, because attachView and the adapter both use the injected
     * mAuthBuilder. The adapter built here is attached to the list in onCreate.
     */
    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        this.mAuthBuilder.attachView(this);
        this.adapter = new LoginMethodAdapter(LayoutInflater.from(getViewContext()), this.mAuthBuilder);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Once super.onCreate returns, the bound views and the adapter from initPresenter must
        // already exist, because the lines below dereference both.
        super.onCreate(savedInstanceState);
        this.mLoginMethodList.setLayoutManager(new LinearLayoutManager(this));
        this.mLoginMethodList.setAdapter(this.adapter);
        this.callbackManager = CallbackManager.Factory.create();
        this.mPurchaseContainer.setOnClickListener(new ConnectServiceClickListener2(this));
        // Each outcome first records an analytics event labelled with the social login type.
        // Success and error then notify the presenter, while cancel only shows a message.
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            ProfileTracker profileTracker;
            
            @Override
            public final void onSuccess(LoginResult loginResult) {
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) ConnectServiceLoginMethodSelectorActivity.this.mLazyLoadAnalyticsUtil.get();
                AnalyticsEvent event = new AnalyticsEvent();
                event.params.put("label", LoginType.social.name());
                analyticsTracker.trackEvent("social_login_success", event);
                if (Profile.getCurrentProfile() == null) {
                    // Profile is not loaded yet; continue once it arrives.
                    this.profileTracker = new ProfileTracker() {
                        @Override
                        public final void onCurrentProfileChanged(Profile profile, Profile profile2) {
                            // Stopping on the first change means onLoginSuccess runs once. Here
                            // profileTracker is the callback's own field, which holds this same
                            // tracker.
                            profileTracker.stopTracking();
                            ((LoginMethodSelectorContract.LoginView) ConnectServiceLoginMethodSelectorActivity.this.mPresenter).onLoginSuccess();
                        }
                    };
                    // Shared with the activity so onDestroy can stop the tracker if the screen
                    // closes before the profile arrives.
                    ConnectServiceLoginMethodSelectorActivity.this.mProfileTracker = this.profileTracker;
                } else {
                    ((LoginMethodSelectorContract.LoginView) ConnectServiceLoginMethodSelectorActivity.this.mPresenter).onLoginSuccess();
                }
            }
            
            @Override
            public final void onCancel() {
                Logger3.log("User cancelled the operation");
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) ConnectServiceLoginMethodSelectorActivity.this.mLazyLoadAnalyticsUtil.get();
                AnalyticsEvent event = new AnalyticsEvent();
                event.params.put("label", LoginType.social.name());
                analyticsTracker.trackEvent("social_login_cancel", event);
                try {
                    // Snackbar.make throws IllegalArgumentException when it finds no usable parent
                    // view. That case is only logged, so a cancel never crashes the screen.
                    Snackbar make = Snackbar.make(ConnectServiceLoginMethodSelectorActivity.this.findViewById(16908290), ConnectServiceLoginMethodSelectorActivity.this.mLanguageService.getText(ResourceIds2.ResourceGroupB.resourceId70, new Object[0]), -1);
                    ((TextView) make.getView().findViewById(AppResourceIds.ViewResIds.snackbarText)).setTextColor(-1);
                    make.show();
                } catch (IllegalArgumentException e) {
                    Logger3.logError(e);
                }
            }
            
            @Override
            public final void onError(FacebookException facebookException) {
                Logger3.logError(facebookException);
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) ConnectServiceLoginMethodSelectorActivity.this.mLazyLoadAnalyticsUtil.get();
                AnalyticsEvent event = new AnalyticsEvent();
                event.params.put("label", LoginType.social.name());
                // Unlike cancel, the error path also records the exception message before the
                // presenter is told.
                event.params.put("error", facebookException.getMessage());
                analyticsTracker.trackEvent("social_login_error", event);
                ((LoginMethodSelectorContract.LoginView) ConnectServiceLoginMethodSelectorActivity.this.mPresenter).onLoginError();
            }
        });
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ActionBar supportActionBar = getSupportActionBar();
        // The title changes only when an action bar exists and the DiscoverServices extra is true.
        // A missing extra counts as false.
        if (supportActionBar != null && getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            supportActionBar.setTitle(this.mLanguageService.getText(ResourceIds2.ResourceGroupB.resourceId2, new Object[0]));
        }
    }
    
    @Override
    public void onDestroy() {
        // A tracker exists only after a success that arrived before the profile. Stopping it
        // before super.onDestroy keeps it from calling the presenter after the screen is gone.
        if (this.mProfileTracker != null) {
            this.mProfileTracker.stopTracking();
        }
        super.onDestroy();
    }
    
    @Override
    public void logScreenName() {
        // With the DiscoverServices extra false or missing, the base screen logging runs. With it
        // true, a screen named "Select authentication method" is tracked under the connect-service
        // category instead.
        if (!getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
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
        // The adapter keeps the given list itself rather than a copy. notifyDataSetChanged then
        // rebinds every row.
        this.adapter.items = list;
        this.adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result code of -1 for request code 1 is handed back to the caller as this activity's
        // own result, and the screen closes without the callback manager seeing it. Any other
        // pair, for example request 1 with code 0, goes to the callback manager.
        if (i2 == -1 && i == 1) {
            setResult(-1, intent);
            finish();
            return;
        }
        this.callbackManager.onActivityResult(i, i2, intent);
    }
    
    /**
     * A missing extra yields false. The discover-services and return-flow getters below follow the
     * same rule.
     */
    @Override
    public final boolean isAutoLogin() {
        return getIntent().getBooleanExtra("Param.AutoLogin", false);
    }
    
    @Override
    public final void setRegisterButtonVisible(boolean z) {
    }
    
    @Override
    public final void setGreenfieldVisible(boolean z) {
    }
    
    @Override
    public final boolean isDiscoverServices() {
        return getIntent().getBooleanExtra("Param.DiscoverServices", false);
    }
    
    @Override
    public final boolean isAddNewServiceWithReturnFlow() {
        return getIntent().getBooleanExtra("addNewServiceWithReturnFlow", false);
    }
    
    @Override
    public final void showPurchaseContainer() {
        this.mPurchaseContainer.setVisibility(0);
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    
    /**
     * A static entry that forwards a purchase tap on the given activity to its presenter.
     */
    public static void onPurchaseClicked(ConnectServiceLoginMethodSelectorActivity connectServiceLoginMethodSelectorActivity) {
        connectServiceLoginMethodSelectorActivity.mPresenter.onPurchaseClicked();
    }
}
