/*
 * Password recovery screen reached from the connect-service login. It injects its dependencies,
 * then passes itself to the injected auth builder as the recovery view. The shared recovery base
 * activity learns from it which layout to inflate and that the flow is the password one.
 */
package com.meldalio.oneapp.auth.components.recovery.password;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.recovery.BaseRecoveryActivity;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;
import app.resources.RecoveryContract;

/**
 * Forgotten password, opened from the connect-service login.
 */
public class ConnectServiceRecoveryPasswordActivity extends BaseRecoveryActivity {
    /**
     * Set only by the inject call in initPresenter, so it stays null until that call has run.
     */
    @Inject
    public AuthBuilder mAuthBuilder;

    /**
     * The intent carries no extras and needs none.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ConnectServiceRecoveryPasswordActivity.class);
    }

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Uses the field injected on the line above, so these two steps must stay in this order.
        mAuthBuilder.attachRecoveryView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_service_recovery_password;
    }

    @Override
    public RecoveryContract.Type getRecoveryType() {
        return RecoveryContract.Type.PASSWORD;
    }
}
