/*
 * Shows a horizontal row with a title and a switch, inflated from a layout and injected from the
 * screen-lock component. It passes itself to the builder's bindJuvoPresenter. The presenter set on
 * it gets a lifecycle stream that emits CREATE once it is bound and DESTROY when the row leaves
 * the window. A user flip goes to analytics and to the presenter's setCardsEnabled. The stored
 * state comes back through setJuvoEnabled, which moves the switch without reporting a flip.
 */
package com.meldalio.oneapp.screenlock.components.managefingerprintwidget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import javax.inject.Inject;

import app.resources.AnalyticsTracker;
import app.resources.ComponentContainer;
import app.resources.FingerprintSwitchListener;
import app.resources.JuvoContract;
import app.resources.LanguageService;
import app.resources.LifecycleEvent;
import app.resources.PinStatusDestination;
import app.resources.ScreenLockBuilder;
import app.resources.ScreenLockComponent;
import io.reactivex.subjects.PublishSubject;

/**
 * The fingerprint card of the manage screen: the switch that makes the lock screen start with
 * the fingerprint card. The manage screen shows it only where fingerprints can unlock the app.
 */
public class ManageFingerprintWidget extends LinearLayout implements JuvoContract.JuvoInteractorContract, PinStatusDestination {

    @Inject
    public AnalyticsTracker mAnalyticsUtil;
    @Inject
    public ScreenLockBuilder mBuilder;
    @Inject
    public LanguageService mLanguageService;

    JuvoContract.JuvoViewContract mPresenter;
    TextView mTitleText;
    Switch mFingerprintSwitch;
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();

    public ManageFingerprintWidget(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.manage_fingerprint_widget, this);
        ((ScreenLockComponent) ComponentContainer.get()).inject(this);
        mTitleText = findViewById(R.id.manage_fingerprint_title);
        mFingerprintSwitch = findViewById(R.id.manage_fingerprint_switch);
        mTitleText.setText(mLanguageService.getText(R.string.manage_fingerprint_title));
        mFingerprintSwitch.setContentDescription(mLanguageService.getText(R.string.manage_fingerprint_description));
        mBuilder.bindJuvoPresenter(this);
        // The listener is attached after binding, so no checked state set before this line is
        // reported as a flip.
        mFingerprintSwitch.setOnCheckedChangeListener(new FingerprintSwitchListener(this));
    }

    @Override
    public void setPresenter(JuvoContract.JuvoViewContract presenter) {
        mPresenter = presenter;
        // A PublishSubject does not replay earlier events, so the presenter subscribes before
        // CREATE is emitted.
        presenter.bindToLifecycle(lifecycle);
        lifecycle.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lifecycle.onNext(LifecycleEvent.DESTROY);
    }

    /**
     * Shows the stored switch state.
     */
    @Override
    public void setJuvoEnabled(boolean enabled) {
        // Only a real change is applied. The listener is removed around setChecked so that showing
        // the stored state does not come back to the presenter as a user flip, and then a fresh
        // listener is attached.
        if (mFingerprintSwitch.isChecked() != enabled) {
            mFingerprintSwitch.setOnCheckedChangeListener(null);
            mFingerprintSwitch.setChecked(enabled);
            mFingerprintSwitch.setOnCheckedChangeListener(new FingerprintSwitchListener(this));
        }
    }

    /**
     * The user flipped the switch; the stored state comes back through setJuvoEnabled.
     */
    public static void onFingerprintToggled(ManageFingerprintWidget widget, boolean checked) {
        widget.mAnalyticsUtil.trackAction(checked ? "screen_lock_fingerprint_on" : "screen_lock_fingerprint_off");
        widget.mPresenter.setCardsEnabled(checked);
    }
}
