/*
 * Checks the bill separator home-screen widget. A widget is created through Robolectric's
 * AppWidgetManager shadow, and its view shows a sign-in prompt before anyone signs in. After
 * sign-in, each update lists the user's mobile service with its separator state, which follows the
 * state the server holds for that service.
 */
package com.meldalio.oneapp.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.appwidget.component.billseparatorwidget.AppBillSeparatorWidgetProvider;
import com.meldalio.oneapp.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;
import java.util.Collections;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BillSeparatorWidgetTest {

    /** The host's update of the widget, delivered to its provider alone (the other widgets' providers would draw over it). */
    private static void update(Context context, int widgetId) throws InterruptedException {
        // An ACTION_APPWIDGET_UPDATE intent with EXTRA_APPWIDGET_IDS is what
        // AppWidgetProvider.onReceive turns into onUpdate for those ids. Here the only id is the
        // one widget under test.
        new AppBillSeparatorWidgetProvider().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(context, AppBillSeparatorWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
        // Lets the provider's loading finish before the caller reads the widget's view.
        AppStart.idle();
    }

    @Test
    public void theWidgetShowsWhetherTheBillSeparatorOfTheUsersServiceIsOn() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Context context = RuntimeEnvironment.getApplication();
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
            // The widget is created with the service_widget layout.
            int widgetId = widgets.createWidget(AppBillSeparatorWidgetProvider.class, R.layout.service_widget);
            // Before sign-in the widget shows only the prompt.
            assertEquals(Collections.singletonList("Sign in to see your services."), AppStart.visibleTexts(widgets.getViewFor(widgetId)));

            HomeTest.signIn();
            update(context, widgetId);
            // After sign-in and an update, the widget lists the mobile service with its separator
            // off.
            assertEquals(Arrays.asList("Mobile 38267000001", "Bill separator is off"), AppStart.visibleTexts(widgets.getViewFor(widgetId)));

            // Setting the service's separator state to ACTIVE on the server flips the text once
            // the widget is updated again.
            server.state().getAsJsonObject("billing").getAsJsonObject("billSeparators").getAsJsonObject("38267000001")
                    .addProperty("state", "ACTIVE");
            update(context, widgetId);
            assertEquals(Arrays.asList("Mobile 38267000001", "Bill separator is on"), AppStart.visibleTexts(widgets.getViewFor(widgetId)));
        }
    }
}
