/*
 * Fragment form of the username recovery. After injection it passes itself to the auth builder as
 * the recovery view. It reports its layout and the username type to the shared recovery base
 * fragment.
 */
package com.meldalio.oneapp.auth.components.recovery.username;

import com.meldalio.oneapp.auth.components.recovery.BaseRecoveryFragment;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;
import app.resources.RecoveryContract;

/**
 * Forgotten username: the e-mail address is entered and the user name is sent there.
 */
public class RecoveryUsernameFragment extends BaseRecoveryFragment {
    /**
     * Filled by the inject call in initPresenter and null before it.
     */
    @Inject
    public AuthBuilder mAuthBuilder;

    /**
     * A plain instance with no arguments bundle.
     */
    public static RecoveryUsernameFragment newInstance() {
        return new RecoveryUsernameFragment();
    }

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Depends on the injection just above, so swapping these lines would dereference null.
        mAuthBuilder.attachRecoveryView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recovery_username;
    }

    @Override
    public RecoveryContract.Type getRecoveryType() {
        return RecoveryContract.Type.USERNAME;
    }
}
