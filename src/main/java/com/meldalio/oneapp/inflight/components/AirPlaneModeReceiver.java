package com.meldalio.oneapp.inflight.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.resources.ComponentContainer;
import app.resources.EligibilityChecker;
import app.resources.InFlightSteering;
import app.resources.InFlightView;
import app.resources.ServiceLocator;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import com.meldalio.oneapp.inflight.workmanager.NotificationWorker;

/**
 * When airplane mode is switched on for a signed-in user who keeps in-flight Wi-Fi on, and the CMS
 * offers it (the in-flight eligibility), it starts the "AIRPLANE_MODE_DETECTION" work, which offers
 * the on-board Wi-Fi in a notification.
 */
public class AirPlaneModeReceiver extends BroadcastReceiver {
    public static final String WORK_NAME = "AIRPLANE_MODE_DETECTION";

    public InFlightView mInFlightSteering;

    public EligibilityChecker mEligibilityChecker;

    public ServiceLocator mSession;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intent.getAction())) {
            return;
        }
        ((InFlightComponent) ComponentContainer.get()).inject(this);
        if (intent.getBooleanExtra("state", false) && ((InFlightSteering) mInFlightSteering).isInFlightEnabled()
                && mSession.isLoggedIn() && mEligibilityChecker.shouldShow()) {
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP,
                    new OneTimeWorkRequest.Builder(NotificationWorker.class).build());
        }
    }
}
