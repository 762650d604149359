package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.resources.ServiceBuilder;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TariffPendingTest {

    /** The pending order is opened where ServiceBuilder.detailProvider (the chat's way back) opens it. */
    @Test
    public void aPendingTariffOrderIsConfirmedAndTheServiceHasTheNewPlan() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            AppStart.idle();
            AppStart.click(home.findViewById(R.id.dashboard_secondary_services), "Home internet ACC-100200");
            Activity manage = AppStart.follow(home);
            AppStart.idle();
            manage.startActivity(ServiceBuilder.pendingIntent(manage, "ACC-100200"));
            Activity pending = AppStart.follow(manage);
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(pending).toString(), AppStart.visibleTexts(pending).contains("Fiber 2000 39.9 EUR"));

            AppStart.click(pending, "Confirm");
            AppStart.idle();
            Activity success = AppStart.follow(pending);
            assertTrue(success.toString(), success instanceof TariffConfirmPendingSuccessActivity);
            assertTrue(AppStart.visibleTexts(success).contains("OFF-FIBER-2000: done"));
            JsonObject tariffs = server.state().getAsJsonObject("tariffs");
            assertFalse(tariffs.getAsJsonObject("pending").has("ACC-100200"));
            assertEquals("Fiber 2000", server.state().getAsJsonObject("manageServices").getAsJsonObject("products")
                    .getAsJsonObject("ACC-100200").get("tariffName").getAsString());
        }
    }
}
