/*
 * Exercises in-flight Wi-Fi from the airplane-mode broadcast to the connectivity service.
 * airplaneModeOffersInFlight compares the ids of WorkManager's unique work before and after the
 * broadcast to tell whether an offer was queued. tapTheOffer runs that work by hand, waits for its
 * notification and opens the notification's saved content intent. The tests then go through the
 * onboarding, the landing's portal sign-in, the manage switch and the CMS switch. They read
 * results from the InFlightSteering held in the ComponentContainer and from the "inflight" entry
 * of the StandInServer's state.
 */
package com.meldalio.oneapp.inflight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.CompoundButton;

import app.resources.ComponentContainer;
import app.resources.InFlightStatus;
import app.resources.InFlightSteering;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import com.meldalio.oneapp.inflight.components.AirPlaneModeReceiver;
import com.meldalio.oneapp.inflight.components.NotificationReceiver;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity;
import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity;
import com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity;
import com.meldalio.oneapp.inflight.components.onboarding.elements.ManualPermissionsDialog;
import com.meldalio.oneapp.inflight.components.onboardingsuccess.OnBoardingSuccessActivity;
import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import com.meldalio.oneapp.inflight.workmanager.NotificationWorker;
import com.meldalio.telekomme.R;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import standin.StandInServer;

/**
 * In-flight Wi-Fi, opened by tapping the notification that airplane mode's work raises where the CMS
 * enables it, for a signed-in user who has not turned it off: the onboarding
 * asks for the location permission, the landing signs in to the on-board portal of the stand-in
 * server, and the manage switch keeps its state.
 */
@RunWith(RobolectricTestRunner.class)
public class InFlightTest {

    /** Switches airplane mode on; whether that queued a new offer of the on-board Wi-Fi. */
    private static boolean airplaneModeOffersInFlight(Application app) throws Exception {
        // The ids already queued under the work name are recorded first, so that work queued
        // earlier in the same test does not count as a new offer.
        Set<UUID> before = new HashSet<>();
        for (WorkInfo work : WorkManager.getInstance(app).getWorkInfosForUniqueWork(AirPlaneModeReceiver.WORK_NAME).get()) {
            before.add(work.getId());
        }
        // The "state" extra set to true reports that airplane mode was switched on.
        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        // Idling lets the receiver handle the broadcast and enqueue its work before the ids are
        // read again.
        AppStart.idle();
        for (WorkInfo work : WorkManager.getInstance(app).getWorkInfosForUniqueWork(AirPlaneModeReceiver.WORK_NAME).get()) {
            // Any id not seen before means the broadcast queued an offer. The method returns false
            // when nothing new was queued, as happens before sign-in or once in-flight is turned
            // off.
            if (!before.contains(work.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Airplane mode starts the work that offers the on-board Wi-Fi in a notification; tapping it
     * opens the landing.
     */
    private static Activity tapTheOffer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fails early when the broadcast queued no offer.
        assertTrue(airplaneModeOffersInFlight(app));
        // The host's job scheduler runs the work, as SystemJobService does (Robolectric runs no jobs).
        WorkManagerImpl.getInstance(app).startWork(WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork(AirPlaneModeReceiver.WORK_NAME).get().get(0).getId().toString());
        Notification offer = null;
        // Polls up to 20 times with an idle between tries, because the notification appears only
        // after the worker has run. The assert message prints the work states if no notification
        // appears.
        for (int i = 0; offer == null && i < 20; i++) {
            AppStart.idle();
            offer = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NotificationWorker.NOTIFICATION_ID);
        }
        assertNotNull(String.valueOf(WorkManager.getInstance(app).getWorkInfosForUniqueWork(AirPlaneModeReceiver.WORK_NAME).get()), offer);
        // Opening the intent saved in the notification's PendingIntent takes the place of the
        // user's tap.
        return AppStart.open(shadowOf(offer.contentIntent).getSavedIntent());
    }

    @Test
    public void withoutThePermissionTheLandingOnboardsAndTheSuccessOpensTheLanding() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            HomeTest.signIn();
            Activity onboarding = tapTheOffer();
            assertEquals(InFlightOnBoardingActivity.class, onboarding.getClass());
            // The location permission is granted before "Allow" is tapped, and the onboarding then
            // goes on to its success screen.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            AppStart.click(onboarding, "Allow");
            Activity success = AppStart.follow(onboarding);
            assertEquals(OnBoardingSuccessActivity.class, success.getClass());
            AppStart.click(success, "Continue");
            AppStart.idle();
            Intent landingIntent = null;
            // Drains every started activity and keeps the last one aimed at the landing; all
            // others are skipped.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && InFlightLandingActivity.class.getName().equals(next.getComponent().getClassName())) {
                    landingIntent = next;
                }
            }
            Activity landing = AppStart.open(landingIntent);
            assertEquals(InFlightLandingActivity.class, landing.getClass());
            assertTrue(AppStart.visibleTexts(landing).contains("Not connected to the on-board Wi-Fi"));
        }
    }

    @Test
    public void aRefusedPermissionsDialogStillOpensTheAppSettingsAfterARotation() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            HomeTest.signIn();
            // The onboarding under a controller, so that it can be recreated as a rotation does.
            ActivityController<InFlightOnBoardingActivity> onboarding = Robolectric.buildActivity(InFlightOnBoardingActivity.class,
                    tapTheOffer().getIntent()).setup();
            AppStart.click(onboarding.get(), "Allow");
            AppStart.idle();
            ShadowActivity.PermissionsRequest request = shadowOf(onboarding.get()).getLastRequestedPermission();
            // A single denied result is passed back for the request the Allow click made, which
            // brings up the manual permissions dialog.
            onboarding.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            AppStart.idle();
            // After recreation, the dialog is found again by its TAG in the child fragment manager
            // of the onboarding's content fragment.
            onboarding.recreate();
            AppStart.idle();
            ManualPermissionsDialog dialog = (ManualPermissionsDialog) onboarding.get().getSupportFragmentManager()
                    .findFragmentById(R.id.inflight_onboarding_content).getChildFragmentManager().findFragmentByTag(ManualPermissionsDialog.TAG);
            // Clears the activities started so far, so the next one read is the one that "Open
            // settings" started.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            }
            AppStart.click(dialog.requireView(), "Open settings");
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void theLandingSignsInToThePortalAndTheManageSwitchKeepsItsState() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            HomeTest.signIn();
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // The on-board account is written into the app's tokens preferences before the landing
            // opens, and commit stores it synchronously.
            app.getSharedPreferences(app.getPackageName() + ".tokens", Context.MODE_PRIVATE).edit()
                    .putString("Preference.IN_FLIGHT_USER_NAME", "fly.ana")
                    .putString("Preference.IN_FLIGHT_PASSWORD", "Sky1234").commit();
            Activity landing = tapTheOffer();
            AppStart.click(landing, "Help");
            androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) landing).getSupportFragmentManager();
            // The help sheet is taken as the last fragment in the landing's manager and closed
            // afterwards, so the Connect button can be clicked.
            android.app.Dialog sheet = ((androidx.fragment.app.DialogFragment) fragments.getFragments()
                    .get(fragments.getFragments().size() - 1)).getDialog();
            assertTrue(AppStart.visibleTexts(sheet.getWindow().getDecorView()).containsAll(java.util.List.of(
                    "About in-flight Wi-Fi", "Connect to the on-board network with the account we keep for you.")));
            sheet.dismiss();
            AppStart.click(landing, "Connect");
            Intent started;
            // Skips other started services until the start aimed at InFlightConnectivityService.
            do {
                started = shadowOf(app).getNextStartedService();
            } while (started.getComponent() == null
                    || !InFlightConnectivityService.class.getName().equals(started.getComponent().getClassName()));
            assertEquals(InFlightConnectivityService.class.getName(), started.getComponent().getClassName());
            // The queued start is run by hand, with create followed by one start command with
            // flags 0 and start id 1.
            Robolectric.buildService(InFlightConnectivityService.class, started).create().startCommand(0, 1);
            AppStart.idle();
            assertEquals(InFlightStatus.CONNECTED, ((InFlightComponent) ComponentContainer.get()).getInFlightSteering().getState());
            // The app's steering and the server's inflight state both report CONNECTED.
            assertEquals("CONNECTED", server.state().getAsJsonObject("inflight").get("state").getAsString());

            AppStart.click(landing, "Manage in-flight Wi-Fi");
            Activity manage = AppStart.follow(landing);
            assertEquals(ManageInFlightActivity.class, manage.getClass());
            CompoundButton toggle = manage.findViewById(R.id.inflight_manage_switch);
            // The switch starts checked while in-flight is enabled.
            assertTrue(toggle.isChecked());
            toggle.performClick();
            AppStart.idle();
            assertFalse(((InFlightComponent) ComponentContainer.get()).getInFlightSteering().isInFlightEnabled());
            // With the switch off, the steering reports in-flight as disabled, and airplane mode
            // no longer queues an offer.
            assertFalse(airplaneModeOffersInFlight(app));
            AppStart.click(landing, "Manage in-flight Wi-Fi");
            // A newly opened manage screen shows the switch unchecked.
            assertFalse(((CompoundButton) AppStart.follow(landing).findViewById(R.id.inflight_manage_switch)).isChecked());
        }
    }
    /** With the on-board network gone, connecting ends in an error and the service stops itself. */
    @Test
    public void aPortalThatCannotBeReachedEndsTheConnectingInAnError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        try (StandInServer server = StandInServer.start()) {
            HomeTest.signIn();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            AppStart.click(tapTheOffer(), "Connect");
            do {
                started = shadowOf(app).getNextStartedService();
            } while (started.getComponent() == null
                    || !InFlightConnectivityService.class.getName().equals(started.getComponent().getClassName()));
        }
        // The service is built after the try block has closed the server, so its connection to the
        // portal fails, the state becomes ERROR and the service stops itself.
        InFlightConnectivityService service = Robolectric.buildService(InFlightConnectivityService.class, started)
                .create().startCommand(0, 1).get();
        AppStart.idle();
        assertEquals(InFlightStatus.ERROR, ((InFlightComponent) ComponentContainer.get()).getInFlightSteering().getState());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void airplaneModeOffersInFlightWiFiToASignedInUserWhileTheCmsEnablesItAndTheNotificationsDismissEndsTheState() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            Activity landing = AppStart.launch();
            // Before sign-in, airplane mode queues no offer.
            assertFalse(airplaneModeOffersInFlight(app));
            LoginTest.logIn(landing, "ana.test", "Start1234");
            AppStart.follow(landing);
            assertTrue(airplaneModeOffersInFlight(app));

            // Cancels the queued offer and waits for the cancel to finish before the configuration
            // is changed.
            WorkManager.getInstance(app).cancelUniqueWork(AirPlaneModeReceiver.WORK_NAME).getResult().get();
            JsonObject cmsConfig = server.state().getAsJsonObject("cmsConfig");
            // The in-flight module is switched off in the CMS config, and both version fields are
            // raised to 3 together before the app is launched again.
            cmsConfig.getAsJsonObject("moduleMap").getAsJsonObject("inFlight").addProperty("enabled", false);
            cmsConfig.addProperty("version", 3);
            server.state().getAsJsonObject("startupConfig").addProperty("configVersion", 3);
            AppStart.launch();
            // After the relaunch with the module off, airplane mode queues no offer, even though
            // the user is still signed in.
            assertFalse(airplaneModeOffersInFlight(app));

            InFlightSteering steering = ((InFlightComponent) ComponentContainer.get()).getInFlightSteering();
            steering.setState(InFlightStatus.CONNECTED);
            // The notification's dismiss action clears the steering state, which then reads null.
            new NotificationReceiver().onReceive(app, new Intent(NotificationReceiver.ACTION_DISMISS));
            assertNull(steering.getState());
        }
    }
}
