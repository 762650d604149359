/*
 * Tests the home gateway app widget and the internet-status notification together. A widget is
 * created through ShadowAppWidgetManager, and the services the app starts are then run one at a
 * time by runNextService. That helper checks that each is of the expected class and waits until
 * the service stops itself, so the tests depend on the order the app starts WidgetUpdateService
 * and InternetStatusService. signIn empties the queue of services left from login first. The pause
 * is made by editing server state, and an explicit update broadcast starts the cycle again.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.homegateway.components.manageservice.service.InternetStatusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;
import java.util.List;

import app.resources.HomeGatewayWidgetProvider;
import app.resources.R;
import app.resources.WidgetUpdateService;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HomeGatewayWidgetTest {

    @Test
    public void theWidgetShowsTheHomesDevicesAndTheUserIsToldWhenItsInternetIsPaused() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            signIn();
            Context context = RuntimeEnvironment.getApplication();
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
            int widgetId = widgets.createWidget(HomeGatewayWidgetProvider.class, R.layout.hgw_widget);
            // Before any service has run, the widget shows only its title and the loading text.
            assertEquals(Arrays.asList("Home network", "Loading your home network…"), AppStart.visibleTexts(widgets.getViewFor(widgetId)));

            runNextService(WidgetUpdateService.class);
            // assertEquals on a list checks the widget's exact texts and their order, and it lists
            // two devices where the full device list shows three.
            assertEquals(Arrays.asList("Home", "Internet connected", "2 devices connected", "Ana's phone", "Living room TV"),
                    AppStart.visibleTexts(widgets.getViewFor(widgetId)));
            runNextService(InternetStatusService.class);
            // While the internet is connected, the status service posts no notification.
            assertTrue(notifications().isEmpty());

            // The home's internet is paused away from the app; the widget's next update finds it.
            JsonObject home = HomeGatewayTest.home(server);
            home.addProperty("internetStatus", "paused");
            home.addProperty("ruleId", "rule-pause-home-ACC-100200");
            // An explicit broadcast to the provider with this widget's id asks for an update the
            // way the launcher would. Idling the main looper delivers it before the service queue
            // is read.
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(new ComponentName(context, HomeGatewayWidgetProvider.class))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
            shadowOf(Looper.getMainLooper()).idle();
            runNextService(WidgetUpdateService.class);
            runNextService(InternetStatusService.class);
            List<Notification> notifications = notifications();
            // Exactly one notification, carrying the paused text.
            assertEquals(1, notifications.size());
            assertEquals("The internet of your home is paused.",
                    notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            // A further widget update is queued after the status service, and the widget shows the
            // paused state only after this run.
            runNextService(WidgetUpdateService.class);
            assertTrue(AppStart.visibleTexts(widgets.getViewFor(widgetId)).contains("Internet paused"));
            runNextService(InternetStatusService.class);
            // No service is left queued after the second status run, and the count stays at one,
            // so a pause that was already reported is not posted again.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            assertEquals(1, notifications().size());
        }
    }

    @Test
    public void aWidgetThatCannotReachTheServerOffersToTryAgain() throws Exception {
        // The server is closed straight after sign-in rather than around the whole test, so the
        // widget's update later finds no server to answer.
        StandInServer server = StandInServer.start();
        try {
            signIn();
        } finally {
            server.close();
        }
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int widgetId = widgets.createWidget(HomeGatewayWidgetProvider.class, R.layout.hgw_widget);
        runNextService(WidgetUpdateService.class);
        // Without an answer the widget swaps the loading text for an error that offers a retry on
        // tap.
        assertEquals(Arrays.asList("Home network", "Your home network could not be loaded. Tap to try again."),
                AppStart.visibleTexts(widgets.getViewFor(widgetId)));
    }

    /**
     * Launches the app, logs the test user in and follows to the first screen. It then empties the
     * queue of started services, so runNextService only ever sees services that the widget asked
     * for.
     */
    private static void signIn() throws InterruptedException {
        Activity landing = AppStart.launch();
        LoginTest.logIn(landing, "ana.test", "Start1234");
        AppStart.follow(landing);
        // Services the start asked for are not the widget's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
        }
    }

    /** Runs the service the app started last, as the system would, until it stops itself. */
    private static void runNextService(Class<? extends Service> type) throws InterruptedException {
        // getNextStartedService removes the oldest queued start from the queue. If nothing was
        // started it returns null, and the getComponent call on the next line fails the test.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The service is built from the queued intent and given one start command with flags 0 and
        // start id 1, as a single start from the system would deliver.
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        // Waits up to 10 seconds, idling the main looper every 20 ms so that work posted back from
        // background threads can run. The assert that follows fails if the service never stopped
        // itself within that time.
        long deadline = System.currentTimeMillis() + 10000;
        while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static List<Notification> notifications() {
        // Returns every notification posted so far, including those from earlier in the same test.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
