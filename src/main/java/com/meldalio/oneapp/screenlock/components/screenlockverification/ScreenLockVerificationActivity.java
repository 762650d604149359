package com.meldalio.oneapp.screenlock.components.screenlockverification;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.telekomme.R;

import javax.inject.Inject;

import app.resources.AnalyticsTracker2;
import app.resources.ComponentContainer;
import app.resources.ScreenLockBuilder;

/**
 * The app lock: it covers the app until the user has verified the PIN or fingerprint. Back
 * leaves the app instead of uncovering it.
 */
public class ScreenLockVerificationActivity extends BaseActivity<PlainScreenPresenter> {
    /**
     * Members injection; the installed component implements it with
     * ScreenLockVerificationActivityInjector.
     */
    public interface Injector {
        void inject(ScreenLockVerificationActivity activity);
    }

    @Inject
    public ScreenLockBuilder mScreenLockBuilder;
    @Inject
    public AnalyticsTracker2 mAnalyticsUtil;

    @Override
    protected void initPresenter() {
        ((Injector) ComponentContainer.get()).inject(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.screen_lock_verification);
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
