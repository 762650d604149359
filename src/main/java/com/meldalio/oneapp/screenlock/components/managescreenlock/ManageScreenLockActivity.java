package com.meldalio.oneapp.screenlock.components.managescreenlock;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment;
import com.meldalio.telekomme.R;

import javax.inject.Inject;

import app.resources.ComponentContainer;
import app.resources.PinStatusContract;
import app.resources.ScreenLockActivityRunnable;
import app.resources.ScreenLockBuilder;
import app.resources.ScreenLockComponent;
import app.resources.ScreenLockNavigation.ScreenLockAction;

/**
 * The app lock settings: the PIN card (app lock, or the profile PIN when opened for it with
 * "IS FOR PROFILE PIN SET") and, where fingerprints can unlock the app, the fingerprint card. The
 * PIN flows the cards start run on top of the cards, and the cards show their outcome.
 */
public class ManageScreenLockActivity extends BaseActivity<PinStatusContract.PinStatusView>
        implements PinStatusContract.PinStatusPresenter, ScreenLockFragment.Host {

    /** The extra that opens the screen for the profile PIN, as ScreenLockFactory writes it. */
    public static final String EXTRA_PROFILE_PIN = "IS FOR PROFILE PIN SET";
    private static final String FLOW_TAG = "ManageScreenLockActivity.flow";

    @Inject
    public ScreenLockBuilder mScreenLockBuilder;

    private LinearLayout mCardContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScreenLockAction flowResult;

    @Override
    protected void initPresenter() {
        ((ScreenLockComponent) ComponentContainer.get()).inject(this);
        mScreenLockBuilder.bindPinStatusPresenter(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.manage_screen_lock);
        mCardContainer = findViewById(R.id.manage_screen_lock_cards);
        setTitle(mLanguageService.getText(R.string.manage_screen_lock_title));
    }

    @Override
    public boolean hasProfilePin() {
        return getIntent().getBooleanExtra(EXTRA_PROFILE_PIN, false);
    }

    @Override
    public void addCard(View view) {
        if (view.getParent() == null) {
            mCardContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void removeCard(View view) {
        mCardContainer.removeView(view);
    }

    /**
     * A card opens its PIN flow on top of the cards.
     */
    @Override
    public void openFragment(Fragment fragment, boolean addToBackStack) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.manage_screen_lock_flow, fragment, FLOW_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void dismissTopFragment() {
        Fragment flow = getSupportFragmentManager().findFragmentByTag(FLOW_TAG);
        if (flow != null) {
            getSupportFragmentManager().beginTransaction().remove(flow).commitAllowingStateLoss();
        } else {
            super.dismissTopFragment();
        }
    }

    /**
     * The PIN flow ended. It is closed once its own callback has returned (ScreenLockActivityRunnable).
     */
    @Override
    public void onScreenLockResult(ScreenLockAction action) {
        flowResult = action;
        handler.post(new ScreenLockActivityRunnable(this));
    }

    /**
     * Closes the ended PIN flow and lets the cards show the new state; the fingerprint card
     * appears or goes with the app lock.
     */
    public static void onScreenLockReady(ManageScreenLockActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.dismissTopFragment();
        ScreenLockAction result = activity.flowResult;
        activity.flowResult = null;
        if (result != null && result != ScreenLockAction.CANCEL) {
            activity.mPresenter.navigateTo(result);
        }
        // Runs the presenter's resume again: it checks whether fingerprints can unlock the app now.
        activity.forceResume();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentByTag(FLOW_TAG) != null) {
            onScreenLockResult(ScreenLockAction.CANCEL);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
