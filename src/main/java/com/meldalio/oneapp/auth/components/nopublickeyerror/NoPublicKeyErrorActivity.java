/*
 * Builds its presenter from a router and the object returned by mLazyLoadAnalyticsUtil. Both
 * buttons are wired through listener classes that call the static onFirstClick and onSecondClick,
 * which pass the tap on to onRetryClicked or onCloseClicked.
 */
package com.meldalio.oneapp.auth.components.nopublickeyerror;

import com.meldalio.oneapp.core.base.BaseActivity;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.NoPublicKeyErrorContract;
import app.resources.NoPublicKeyErrorFirstClickListener;
import app.resources.NoPublicKeyErrorPresenter;
import app.resources.NoPublicKeyErrorRouter;
import app.resources.NoPublicKeyErrorSecondClickListener;
import app.resources.R;

/**
 * Shown instead of the sign-in when the CMS auth settings have no RSA public key: the first button
 * tries again, the second closes the app.
 */
public class NoPublicKeyErrorActivity extends BaseActivity<NoPublicKeyErrorContract.Presenter> implements NoPublicKeyErrorContract.View {
    @Inject
    public AuthBuilder mBuilder;

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Injection on the line above runs first; the presenter itself is created here directly.
        setPresenter(new NoPublicKeyErrorPresenter(this, new NoPublicKeyErrorRouter(this),
                this.mLazyLoadAnalyticsUtil.get()));
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_no_public_key_error);
        // Each listener holds this activity and calls back the matching static method below.
        findViewById(R.id.no_public_key_retry_button).setOnClickListener(new NoPublicKeyErrorFirstClickListener(this));
        findViewById(R.id.no_public_key_close_button).setOnClickListener(new NoPublicKeyErrorSecondClickListener(this));
    }

    public static void onFirstClick(NoPublicKeyErrorActivity activity) {
        activity.mPresenter.onRetryClicked();
    }

    public static void onSecondClick(NoPublicKeyErrorActivity activity) {
        activity.mPresenter.onCloseClicked();
    }
}
