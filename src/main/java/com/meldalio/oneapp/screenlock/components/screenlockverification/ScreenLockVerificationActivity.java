/*
 * Shows the screen-lock flow as the verification view of the presenter bound in initPresenter.
 * getAction gives the starting step and showLock places the lock fragment. The fragment's result
 * comes back through Host.onScreenLockResult and is handed to the presenter, as back presses are.
 */
package com.meldalio.oneapp.screenlock.components.screenlockverification;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment;
import com.meldalio.telekomme.R;

import javax.inject.Inject;

import app.resources.AnalyticsTracker2;
import app.resources.ComponentContainer;
import app.resources.ScreenLockBuilder;
import app.resources.ScreenLockComponent;
import app.resources.ScreenLockFactory;
import app.resources.ScreenLockNavigation.ScreenLockAction;
import app.resources.ScreenLockVerificationContract;

/**
 * The app lock: it covers the app until the user has unlocked it with the PIN or a fingerprint.
 * The step it starts with comes in the intent (ScreenLockVerificationContract.getActionExtraKey()).
 * Back leaves the app instead of uncovering it.
 */
public class ScreenLockVerificationActivity extends BaseActivity<ScreenLockVerificationContract.VerificationPresenterContract>
        implements ScreenLockVerificationContract.VerificationView, ScreenLockFragment.Host {

    @Inject
    public ScreenLockBuilder mScreenLockBuilder;
    @Inject
    public AnalyticsTracker2 mAnalyticsUtil;

    @Override
    protected void initPresenter() {
        ((ScreenLockComponent) ComponentContainer.get()).inject(this);
        // Injection runs first, so mScreenLockBuilder and mAnalyticsUtil are set before the
        // presenter is bound to this view.
        ScreenLockFactory.bindVerificationPresenter(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.screen_lock_verification);
    }

    @Override
    public ScreenLockAction getAction() {
        Object action = getIntent().getSerializableExtra(ScreenLockVerificationContract.getActionExtraKey());
        // A missing extra, or one of another type, falls back to the PIN unlock step.
        return action instanceof ScreenLockAction ? (ScreenLockAction) action : ScreenLockAction.AUTHENTICATE_PIN;
    }

    @Override
    public void showLock(Fragment fragment) {
        // Only an empty container takes the fragment, so after a recreation the restored fragment
        // stays and no second flow is stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.screen_lock_verification_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.screen_lock_verification_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onScreenLockResult(ScreenLockAction action) {
        // For example, AUTHENTICATION_SUCCESS is tracked as
        // "screen_lock_verification_authentication_success"; Locale.ROOT keeps the lowercasing the
        // same in every device language.
        mAnalyticsUtil.track("screen_lock_verification_" + action.name().toLowerCase(java.util.Locale.ROOT));
        mPresenter.onLockResult(action);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish never runs; the presenter alone decides what
        // back does.
        mPresenter.onBack();
    }
}
