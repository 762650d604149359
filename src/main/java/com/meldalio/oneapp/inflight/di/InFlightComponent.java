/*
 * The in-flight classes cast the object from ComponentContainer.get() to this interface. The
 * screens, the dialog, the fragment and the receivers call their inject overload to have their
 * public fields filled. The connectivity service and NotificationWorker read the steering, the API
 * client factory and the worker's dependencies through the getters, and the service also casts the
 * same object to CoreComponent.
 */
package com.meldalio.oneapp.inflight.di;

import app.resources.InFlightApiClientFactory;
import app.resources.InFlightSteering;
import com.meldalio.oneapp.inflight.components.AirPlaneModeReceiver;
import com.meldalio.oneapp.inflight.components.NotificationReceiver;
import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity;
import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity;
import com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity;
import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment;
import com.meldalio.oneapp.inflight.components.onboarding.elements.ManualPermissionsDialog;
import com.meldalio.oneapp.inflight.components.onboardingsuccess.OnBoardingSuccessActivity;
import com.meldalio.oneapp.inflight.workmanager.NotificationWorker;

/**
 * What the in-flight screens, receivers, service and worker ask of the application's component.
 */
public interface InFlightComponent {
    void inject(InFlightLandingActivity activity);

    void inject(InFlightOnBoardingActivity activity);

    void inject(OnBoardingSuccessActivity activity);

    void inject(ManageInFlightActivity activity);

    void inject(ManualPermissionsDialog dialog);

    void inject(BasePermissionFragment fragment);

    void inject(AirPlaneModeReceiver receiver);

    void inject(NotificationReceiver receiver);

    /**
     * Read by ManageInFlightActivity and by the connectivity service each time they start.
     */
    InFlightSteering getInFlightSteering();

    InFlightApiClientFactory getInFlightApiClientFactory();

    NotificationWorker.Dependencies getNotificationWorkerDependencies();
}
