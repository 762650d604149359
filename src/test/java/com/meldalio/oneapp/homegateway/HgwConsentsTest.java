/*
 * Checks the home gateway's consent flows: the bottom sheet that a consent deep link opens, a save
 * the server refuses, and the paged onboarding view. Each test starts a StandInServer and changes
 * its consents through the array that consents returns, before or after a screen opens. It then
 * reads the same array to see what the app saved. Screens come from HomeGatewayTest helpers that
 * sign in first. The sheet is found by the tag APP_BOTTOM_SHEET, and its texts are read from its
 * dialog's decor view, because the dialog has its own window apart from the activity's views.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.core.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.ComponentContainer;
import app.resources.HomeGatewayR;
import com.meldalio.oneapp.homegateway.components.onboarding.consents.ConsentOnboardingView;
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse;
import app.resources.HgwComponent;
import app.resources.HomeGatewayComponent;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HgwConsentsTest {

    /** Signs ana.test in and opens her home gateway, as telekom://hgw/ACC-100200/deviceList does. */
    private static BaseActivity<?> openHomeGateway() throws InterruptedException {
        return (BaseActivity<?>) HomeGatewayTest.openDevices();
    }

    /**
     * Signs ana.test in and opens telekom://hgw/ACC-100200/consent with the home its dispatch loads:
     * her home gateway under the sheet of its consents, which reads them from hgw/consents.
     */
    private static BaseActivity<?> openConsentSheet() throws InterruptedException {
        // The builder gets the signed-in home plus the account and home ids; openAfterSignIn opens
        // the intents it returns.
        return (BaseActivity<?>) HomeGatewayTest.openAfterSignIn((builder, home) ->
                builder.provideConsentActivationDeeplink(home, "ACC-100200", "home-ACC-100200", null, null, null));
    }

    private static DialogFragment sheet(BaseActivity<?> activity) {
        // Returns null once the sheet is dismissed, which the tests treat as the sign that it
        // closed.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("APP_BOTTOM_SHEET");
    }

    private static JsonArray consents(StandInServer server) {
        return HomeGatewayTest.home(server).getAsJsonArray("consents");
    }

    @Test
    public void theHomeGatewaysConsentsAreAcceptedFromItsSheet() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // Marks the first consent as not granted before the screen loads, so the sheet has
            // something to accept and the later read shows that the app turned it back on.
            consents(server).get(0).getAsJsonObject().addProperty("isGranted", false);
            BaseActivity<?> hosts = openConsentSheet();
            View sheet = sheet(hosts).requireDialog().getWindow().getDecorView();
            assertTrue(AppStart.visibleTexts(sheet).toString(), AppStart.visibleTexts(sheet).containsAll(Arrays.asList("Home network data",
                    "Allow processing of your home network data to manage your router.", "Accept all", "Accept selected")));

            AppStart.click(sheet, "Accept all");
            AppStart.idle();
            assertTrue(consents(server).get(0).getAsJsonObject().get("isGranted").getAsBoolean());
            // A successful accept closes the sheet.
            assertNull(sheet(hosts));
        }
    }

    @Test
    public void consentsTheServerRefusesLeaveTheSheetOpenWithAnAlert() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            BaseActivity<?> hosts = openConsentSheet();
            View sheet = sheet(hosts).requireDialog().getWindow().getDecorView();
            assertTrue(AppStart.visibleTexts(sheet).contains("Home network data"));
            // The home gateway no longer knows the consent the sheet shows.
            JsonObject consent = consents(server).remove(0).getAsJsonObject();

            AppStart.click(sheet, "Accept all");
            AppStart.idle();
            List<String> texts = AppStart.visibleTexts(sheet);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Your consents could not be saved. Please try again.",
                    "Home network data", "Accept all")));
            // Nothing was written back: the array is still empty after the refused save.
            assertEquals(0, consents(server).size());
            assertFalse(sheet(hosts) == null);
            // Confirms that the removed entry was the one the sheet showed, so the refusal came
            // from that consent.
            assertEquals("HGW_DATA_PROCESSING", consent.get("code").getAsString());
        }
    }

    @Test
    public void theConsentOnboardingEndsWithTheActivationConsentGranted() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            consents(server).get(0).getAsJsonObject().addProperty("isGranted", false);
            BaseActivity<?> hosts = openHomeGateway();
            // Built by hand to match the first consent on the server by code and texts, so the
            // onboarding's last page is this consent.
            ConsentResponse activation = new ConsentResponse("HGW_DATA_PROCESSING", true, false, new ConsentResponse.ConsentDetail(
                    "Home network data", "Allow processing of your home network data to manage your router.", null));
            ViewGroup content = hosts.findViewById(android.R.id.content);
            ConsentOnboardingView onboarding = new ConsentOnboardingView(hosts, "home-ACC-100200", "ACC-100200", activation, null);
            // Attached straight to the activity's content view instead of being started as a
            // screen, so Done is checked by the view leaving its parent.
            content.addView(onboarding);
            AppStart.idle();
            // The pages the product has, one after the other, up to the activation consent.
            for (int page = 0; page < 5 && !AppStart.visibleTexts(onboarding).contains("Home network data"); page++) {
                hosts.findViewById(HomeGatewayR.id.button).performClick();
                AppStart.idle();
            }
            assertTrue(AppStart.visibleTexts(onboarding).contains("Allow processing of your home network data to manage your router."));
            // On the consent page the same button grants the consent, which the server then holds
            // as granted.
            hosts.findViewById(HomeGatewayR.id.button).performClick();
            AppStart.idle();
            assertTrue(consents(server).get(0).getAsJsonObject().get("isGranted").getAsBoolean());
            AppStart.click(onboarding, "Done");
            AppStart.idle();
            assertNull(onboarding.getParent());
        }
    }
}
