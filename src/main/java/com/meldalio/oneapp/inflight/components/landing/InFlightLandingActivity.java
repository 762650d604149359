/*
 * Shows the in-flight landing screen and leaves the decisions to InFlightLandingPresenter.
 * initPresenter injects the factory and builds the presenter, and setView binds each button to a
 * presenter call. The view methods below switch the error, progress and details parts on and off
 * for the presenter. The status line is read from the presenter again on each resume and whenever
 * the presenter calls showContent.
 */
package com.meldalio.oneapp.inflight.components.landing;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.resources.AnalyticsEvent;
import app.resources.ComponentContainer;
import app.resources.InFlightContract;
import app.resources.InFlightCredentialCheck;
import app.resources.InFlightHelpScreen;
import app.resources.InFlightLandingFactory;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import com.meldalio.telekomme.R;
import java.util.ArrayList;

/**
 * The in-flight Wi-Fi landing: the portal's status, connect and disconnect, the Wi-Fi settings,
 * the help and the manage switch.
 */
public class InFlightLandingActivity extends BaseActivity<InFlightContract.InFlightPresenter>
        implements InFlightContract.InFlightView {
    /**
     * Filled by the injection in initPresenter. It must be set before the presenter is built,
     * because the help screen and the credential check both read from it.
     */
    public InFlightLandingFactory mBuilder;

    @Override
    protected void initPresenter() {
        ((InFlightComponent) ComponentContainer.get()).inject(this);
        // The help screen is passed as the presenter's router and the credential check as its
        // interactor, which matches the presenter's constructor order.
        setPresenter(new InFlightLandingPresenter(this, new InFlightHelpScreen(this, mBuilder, mBuilder.getHelpItemBuilder()),
                new InFlightCredentialCheck(mBuilder.getCredentialRepository()), mBuilder));
    }

    @Override
    protected void setView() {
        // The layout must be set before the findViewById calls below. Title and subtitle are read
        // once here, while the status is read again later.
        setContentView(R.layout.inflight_landing);
        ((TextView) findViewById(R.id.inflight_landing_title)).setText(mPresenter.getTitle());
        ((TextView) findViewById(R.id.inflight_landing_subtitle)).setText(mPresenter.getSubtitle());
        findViewById(R.id.inflight_landing_connect).setOnClickListener(v -> mPresenter.onConnectClicked());
        findViewById(R.id.inflight_landing_disconnect).setOnClickListener(v -> mPresenter.onDisconnectClicked());
        findViewById(R.id.inflight_landing_wifi).setOnClickListener(v -> mPresenter.onWifiClicked());
        findViewById(R.id.inflight_landing_help).setOnClickListener(v -> mPresenter.onHelpClicked());
        findViewById(R.id.inflight_landing_retry).setOnClickListener(v -> mPresenter.onRetry());
        // The manage switch opens ManageInFlightActivity directly, without going through the
        // presenter.
        findViewById(R.id.inflight_landing_manage).setOnClickListener(
                v -> startActivity(new Intent(this, ManageInFlightActivity.class)));
    }

    @Override
    protected void onResume() {
        // Reads the status anew on each resume, so a steering state that changed while the screen
        // was hidden shows when it returns.
        super.onResume();
        ((TextView) findViewById(R.id.inflight_landing_status)).setText(mPresenter.getStatusText());
    }

    @Override
    public void showError() {
        findViewById(R.id.inflight_landing_error).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        findViewById(R.id.inflight_landing_error).setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingIndicator() {
        // Only hides the progress; nothing in this class shows it again.
        findViewById(R.id.inflight_landing_progress).setVisibility(View.GONE);
    }

    @Override
    public void showDetails() {
        findViewById(R.id.inflight_landing_details).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDetails() {
        findViewById(R.id.inflight_landing_details).setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        ((TextView) findViewById(R.id.inflight_landing_status)).setText(mPresenter.getStatusText());
    }

    /**
     * Replaces this screen with the onboarding. finish() drops the landing, so going back from the
     * onboarding does not return here.
     */
    @Override
    public void showOnboarding() {
        startActivity(InFlightLandingFactory.createOnBoardingIntent(this));
        finish();
    }

    @Override
    public void setEnabled(boolean status) {
        // status is the connected flag: setEnabled(true) disables connect and enables disconnect,
        // and setEnabled(false) does the reverse.
        findViewById(R.id.inflight_landing_connect).setEnabled(!status);
        findViewById(R.id.inflight_landing_disconnect).setEnabled(status);
    }

    @Override
    public void setIndicators(ArrayList<TextView> images) {
    }

    @Override
    public boolean isHelpVisible() {
        // Checks the help button's own visibility.
        return findViewById(R.id.inflight_landing_help).getVisibility() == View.VISIBLE;
    }

    @Override
    public void showStatus(AnalyticsEvent status) {
    }

    @Override
    public void navigateBack() {
        finish();
    }
}
