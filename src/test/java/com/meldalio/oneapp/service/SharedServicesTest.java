/*
 * Covers the shared services screen and the connect-more-services flow, checking both the screens
 * and the server's JSON state. openSharedServices first turns on a CMS flag in the server state.
 * It then signs in and goes through Profile and Shared services, landing on
 * SharedServiceAccessPage. The removal tests act on the related parties of service 38267000001.
 * The last test walks the PIN flow from the screen opened by ProfileServicesTest.openProfile and
 * reads the sent code from the server's outbox.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.components.connectservice.serviceconnected.ServiceConnectedActivity;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.service.components.sharedservice.SharedServiceAccessPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.R;
import standin.StandInServer;

/**
 * The tall screen qualifier lays out more of the page at once for the visible-text checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SharedServicesTest {

    /** The landing lists the shared services where the CMS lets shared services be disconnected. */
    static Activity openSharedServices(StandInServer server) throws Exception {
        // The flag is written into the server state before sign-in, so it is already there when
        // the app starts loading.
        server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap").getAsJsonObject("service")
                .addProperty("enableSharedServiceDisconnection", true);
        Activity home = HomeTest.signIn();
        AppStart.click(home, "Profile");
        Activity settings = AppStart.follow(home);
        AppStart.click(settings, "Shared services");
        Activity page = AppStart.follow(settings);
        // Fails at once if the Shared services entry led to any other screen.
        assertEquals(SharedServiceAccessPage.class, page.getClass());
        AppStart.idle();
        return page;
    }

    @Test
    public void aSharedServiceListsItsUsersAndOnesAccessIsRemoved() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity page = openSharedServices(server);
            // After the one removal below, Remove access is gone, so the page offers it only on
            // Marko Test's row.
            assertTrue(AppStart.visibleTexts(page).toString(), AppStart.visibleTexts(page).containsAll(Arrays.asList(
                    "Mobile 38267000001", "Ana Test owns +382 67 000 001", "Marko Test uses +382 67 000 001", "Remove access")));

            AppStart.click(page, "Remove access");
            AppStart.idle();
            // The toast uses the bare number 38267000001, while the rows show it formatted as +382
            // 67 000 001.
            assertEquals("Marko Test no longer uses 38267000001.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(AppStart.visibleTexts(page).toString(), !AppStart.visibleTexts(page).contains("Remove access"));
            JsonObject service = server.state().getAsJsonObject("auth").getAsJsonObject("services").getAsJsonObject("38267000001");
            // relatedParties goes from two entries, the owner and the user, down to one.
            assertEquals(1, service.getAsJsonArray("relatedParties").size());
        }
    }

    @Test
    public void aRemovalTheServerRefusesOpensTheErrorScreenAndTheAccessStays() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity page = openSharedServices(server);
            JsonArray parties = server.state().getAsJsonObject("auth").getAsJsonObject("services")
                    .getAsJsonObject("38267000001").getAsJsonArray("relatedParties");
            // Every party now owns the service: the server refuses to take an owner's access.
            parties.forEach(party -> party.getAsJsonObject().addProperty("role", "OWNER"));
            AppStart.click(page, "Remove access");
            // The refusal leads to the error screen, and both parties stay in the server state.
            assertEquals(CodeBasedErrorScreen.class, AppStart.follow(page).getClass());
            assertEquals(2, parties.size());
        }
    }

    @Test
    public void connectMoreOnTheProfilesServicesAddsAServiceTheServerThenLists() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity profile = ProfileServicesTest.openProfile();
            AppStart.click(profile, "Connect more services");
            // Choosing Mobile number leads to the request screen, which takes the number to
            // connect and sends a PIN.
            Activity selectType = AppStart.follow(profile);
            AppStart.click(selectType, "Mobile number");
            Activity requestPin = AppStart.follow(selectType);
            ((AppEditText) requestPin.findViewById(R.id.connect_request_pin_input)).setText("38267000003");
            requestPin.findViewById(R.id.connect_request_pin_submit).performClick();
            Activity enterPin = AppStart.follow(requestPin);
            // The outbox is read after the request, so its last entry is taken as the code just
            // sent.
            JsonArray outbox = server.state().getAsJsonObject("auth").getAsJsonArray("outbox");
            ((AppEditText) enterPin.findViewById(R.id.connect_enter_pin_input))
                    .setText(outbox.get(outbox.size() - 1).getAsJsonObject().get("code").getAsString());
            enterPin.findViewById(R.id.connect_enter_pin_submit).performClick();

            assertEquals(ServiceConnectedActivity.class, AppStart.follow(enterPin).getClass());
            JsonObject user = server.state().getAsJsonObject("auth").getAsJsonArray("users").get(0).getAsJsonObject();
            // Success means two things: the ServiceConnectedActivity opens, and the new number is
            // added to the first user's services.
            assertTrue(user.getAsJsonArray("services").contains(new JsonPrimitive("38267000003")));
        }
    }
}
