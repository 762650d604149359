/*
 * Decides what the in-flight landing shows. onCreate sends the user to the onboarding when fine
 * location is not granted; otherwise it asks the interactor to refresh. onLocationClicked then
 * picks between details and error from the credential repository. Connect and disconnect start
 * InFlightConnectivityService with a flag. The status text and the button states both come from
 * the steering object's state.
 */
package com.meldalio.oneapp.inflight.components.landing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import app.resources.BasePresenter;
import app.resources.InFlightContract;
import app.resources.InFlightLandingFactory;
import app.resources.InFlightStatus;
import app.resources.InFlightSteering;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;
import com.meldalio.telekomme.R;

/**
 * The in-flight landing: without the location permission it sends the user to the onboarding;
 * otherwise it loads the in-flight credential and shows the portal's status, and connects,
 * disconnects and opens the Wi-Fi settings and the help.
 */
public final class InFlightLandingPresenter
        extends BasePresenter<InFlightContract.InFlightView, InFlightContract.InFlightNavigator, InFlightContract.InFlightRefreshable>
        implements InFlightContract.InFlightPresenter {
    private final InFlightLandingFactory builder;
    /**
     * Taken once from the view. It is used for strings, system services, the permission check and
     * starting the service.
     */
    private final Context context;

    public InFlightLandingPresenter(InFlightContract.InFlightView view, InFlightContract.InFlightNavigator router,
                                    InFlightContract.InFlightRefreshable interactor, InFlightLandingFactory builder) {
        super(view, router, interactor);
        this.builder = builder;
        this.context = view.getViewContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without ACCESS_FINE_LOCATION nothing is loaded. The view moves to the onboarding and
        // finishes, and refreshStatus is not called.
        if (!isPermissionGranted()) {
            mView.showOnboarding();
        } else {
            mInteractor.refreshStatus();
        }
    }

    /**
     * Called once the credential is loaded (or failed to load): shows the content and the status.
     */
    @Override
    public void onLocationClicked() {
        mView.hideLoadingIndicator();
        mView.showContent();
        // Only the in-flight user name decides this branch. When it is present, the details show
        // and the error hides; when it is absent, the reverse. The content is shown in both cases.
        if (builder.getCredentialRepository().hasInFlightUserName()) {
            mView.hideError();
            mView.showDetails();
        } else {
            mView.showError();
            mView.hideDetails();
        }
        // The buttons follow the steering state, not the credential. A stored user name with no
        // connection still leaves only connect enabled.
        mView.setEnabled(isConnected());
    }

    @Override
    public CharSequence getTitle() {
        return context.getString(R.string.inflight_title);
    }

    @Override
    public CharSequence getSubtitle() {
        return context.getString(R.string.inflight_subtitle);
    }

    @Override
    public CharSequence getStatusText() {
        InFlightStatus status = steering().getState();
        // Three cases: CONNECTED and ERROR get their own strings, and any other state, null
        // included, reads as disconnected.
        return context.getString(status == InFlightStatus.CONNECTED ? R.string.inflight_status_connected
                : status == InFlightStatus.ERROR ? R.string.inflight_status_error : R.string.inflight_status_disconnected);
    }

    @Override
    public void onRetry() {
        // Repeats the load from onCreate without checking the permission again.
        mInteractor.refreshStatus();
    }

    @Override
    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts. A missing LocationManager reads as off.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public boolean isWifiEnabled() {
        // Gets WifiManager from the application context. A null manager reads as disabled.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }

    @Override
    public boolean isConnected() {
        return steering().getState() == InFlightStatus.CONNECTED;
    }

    @Override
    public void onConnectClicked() {
        // The service does the connecting. createIntent gets false here and true in
        // onDisconnectClicked.
        context.startService(InFlightConnectivityService.createIntent(context, false));
    }

    @Override
    public void onDisconnectClicked() {
        context.startService(InFlightConnectivityService.createIntent(context, true));
    }

    @Override
    public void onWifiClicked() {
        mRouter.openWifiSettings();
    }

    @Override
    public void onHelpClicked() {
        // The in-flight help loaded at the start; an empty item where none was loaded.
        ContextualHelpResponse help = builder.getFlightStateHolder().getContextualHelp();
        // Covers two cases: no help was loaded, or it was loaded without an IN_FLIGHT entry. In
        // both, the router gets a new empty item, so it is never handed null.
        ContextualHelpItem item = help == null ? null : help.getContextualHelpItem(ContextualHelpItemType.IN_FLIGHT);
        mRouter.showHelpItem(item != null ? item : new ContextualHelpItem(), ContextualHelpItemType.IN_FLIGHT);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean isPermissionGranted() {
        // Checks fine location only, so coarse location alone counts as not granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private InFlightSteering steering() {
        // Casts the factory's connection monitor. A monitor of another type throws
        // ClassCastException here, on every status read.
        return (InFlightSteering) builder.getConnectionMonitor();
    }
}
