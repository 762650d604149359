package com.meldalio.oneapp.auth.components.landingScreen;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meldalio.oneapp.core.base.BaseActivity;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.AuthLandingContract;
import app.resources.AuthLandingPresenter;
import app.resources.AuthLandingRouter;
import app.resources.BaseFragment3;
import app.resources.ComponentContainer;
import app.resources.R;

/**
 * The auth landing: the screen a signed-out user starts on. It hosts the sign-in screens one at a
 * time; each screen opened from another goes onto the back stack, and back from the first one
 * leaves the landing.
 */
public class LandingActivity extends BaseActivity<AuthLandingContract.Presenter> implements AuthLandingContract.View {
    @Inject
    public AuthBuilder mAuthBuilder;

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        setPresenter(new AuthLandingPresenter(this, new AuthLandingRouter(this), this.mAuthBuilder));
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_landing);
        // The host shows the title of the sign-in form on top, when the form has one.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof BaseFragment3) {
                    CharSequence title = ((BaseFragment3<?>) f).getScreenTitle();
                    if (title == null) {
                        title = ((BaseFragment3<?>) f).getToolbarTitle();
                    }
                    if (title != null) {
                        setTitle(title);
                    }
                }
            }
        }, false);
    }

    @Override
    public final boolean hasFlag(String extra) {
        return getIntent().getBooleanExtra(extra, false);
    }

    @Override
    public final boolean isEmpty() {
        return getSupportFragmentManager().findFragmentById(R.id.landing_container) == null;
    }

    @Override
    public void openFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.landing_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Drops the screen on top; with none left the landing closes.
     */
    @Override
    public void dismissTopFragment() {
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }
}
