/*
 * Creates a service widget through Robolectric's ShadowAppWidgetManager and checks its texts in
 * three states: signed out, signed in with consumption failing, and after a retry that succeeds.
 * The retry broadcast is sent through the widget actions of the component held by
 * ComponentContainer. The unavailable array is edited between sends so each reload sees a
 * different server state.
 */
package com.meldalio.oneapp.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.google.gson.JsonArray;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.appwidget.component.servicewidget.AppServiceWidgetProvider;
import com.meldalio.oneapp.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;
import java.util.Collections;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceWidgetTest {

    @Test
    public void theWidgetShowsTheFirstServicesConsumptionAndTheRetryBroadcastLoadsItAgain() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Context context = RuntimeEnvironment.getApplication();
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
            // The id from createWidget is used to read the widget's current views after each
            // update.
            int widgetId = widgets.createWidget(AppServiceWidgetProvider.class, R.layout.service_widget);
            // Before sign-in, the widget holds exactly this one text.
            assertEquals(Collections.singletonList("Sign in to see your services."), AppStart.visibleTexts(widgets.getViewFor(widgetId)));

            HomeTest.signIn();
            JsonArray unavailable = server.state().getAsJsonObject("dashboard").getAsJsonArray("unavailable");
            // Only the mobile service is marked unavailable, yet the widget is expected to show a
            // single error text for everything.
            unavailable.add("38267000001");
            // The cast assumes the container holds an AppComponentFactory.
            AppComponentFactory component = (AppComponentFactory) ComponentContainer.get();
            component.getWidgetActions().sendRetryBroadcast();
            AppStart.idle();
            assertEquals(Collections.singletonList("Your services could not be loaded. Tap to try again."),
                    AppStart.visibleTexts(widgets.getViewFor(widgetId)));

            unavailable.remove(0);
            component.getWidgetActions().sendRetryBroadcast();
            AppStart.idle();
            // The exact list, in order, is the first service's name, its consumption, and the
            // service count.
            assertEquals(Arrays.asList("Mobile 38267000001", "7.5 GB · Data left of 10 GB", "2 services"),
                    AppStart.visibleTexts(widgets.getViewFor(widgetId)));
        }
    }
}
