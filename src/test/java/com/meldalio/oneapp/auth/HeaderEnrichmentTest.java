package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HeaderEnrichmentTest {

    @Test
    public void onTheMobileNetworkTheAppSignsInByHeaderEnrichment() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            JsonObject auth = server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap").getAsJsonObject("auth");
            auth.getAsJsonObject("methodsSettings").getAsJsonObject("loginMethods").addProperty("automaticAuthenticationEnabled", true);
            auth.addProperty("automaticAuthenticationMethod", "HEADER_ENRICHMENT");
            // Maps the loopback address to a mobile number in the server's mobileNetwork table,
            // standing for the number the mobile network would add to the request.
            server.state().getAsJsonObject("auth").getAsJsonObject("mobileNetwork").addProperty("127.0.0.1", "38267000001");

            Activity landing = AppStart.launch();
            AppStart.click(landing, "Log in with your mobile network");

            // No credentials are typed: the home is the next screen after the click.
            assertEquals(HomeBlankActivity.class, AppStart.follow(landing).getClass());
        }
    }
}
