/*
 * Shows the in-flight Wi-Fi state on one switch and passes the user's flips to the presenter.
 * initPresenter takes the steering from the in-flight component and hands that one instance both
 * to the switch interactor and to the presenter. The presenter answers through
 * showInFlightEnabled, which moves the switch without firing its listener.
 */
package com.meldalio.oneapp.inflight.components.manageinflight;

import android.widget.CompoundButton;

import app.resources.ComponentContainer;
import app.resources.InFlightContract;
import app.resources.InFlightFactory;
import app.resources.InFlightPresenter;
import app.resources.InFlightSteering;
import app.resources.InFlightSwitchInteractor;
import app.resources.ManageInFlightSwitchListener;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import com.meldalio.telekomme.R;

/**
 * Turns in-flight Wi-Fi on or off: the switch shows the state the steering keeps.
 */
public class ManageInFlightActivity extends BaseActivity<InFlightContract.Presenter> implements InFlightContract.View {
    public InFlightFactory mInFlightBuilder;

    private CompoundButton mSwitch;
    private ManageInFlightSwitchListener mListener;

    /**
     * Static entry point that forwards a checked state to the presenter held by BaseActivity; a
     * null activity throws.
     */
    public static void onSwitchChanged(ManageInFlightActivity activity, boolean checked) {
        activity.mPresenter.onSwitchChanged(checked);
    }

    @Override
    protected void initPresenter() {
        InFlightComponent component = (InFlightComponent) ComponentContainer.get();
        // Injection fills mInFlightBuilder before the presenter is built.
        component.inject(this);
        InFlightSteering steering = component.getInFlightSteering();
        setPresenter(new InFlightPresenter(this, new InFlightSwitchInteractor(steering), steering));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.inflight_manage);
        mSwitch = findViewById(R.id.inflight_manage_switch);
        mListener = new ManageInFlightSwitchListener(this);
        mSwitch.setOnCheckedChangeListener(mListener);
    }

    @Override
    public void showInFlightEnabled(boolean enabled) {
        // setChecked fires the OnCheckedChangeListener, so the listener is detached for the
        // update; otherwise a state pushed by the presenter would come back to it as a user flip
        // and start another change.
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked(enabled);
        mSwitch.setOnCheckedChangeListener(mListener);
    }
}
