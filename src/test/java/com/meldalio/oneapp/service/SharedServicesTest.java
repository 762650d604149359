package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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

import java.util.Arrays;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SharedServicesTest {

    static Activity openSharedServices() throws Exception {
        Activity home = HomeTest.signIn();
        // No first-commit code opens the shared services page: the service builder would.
        home.startActivity(new Intent(home, SharedServiceAccessPage.class));
        Activity page = AppStart.follow(home);
        AppStart.idle();
        return page;
    }

    @Test
    public void aSharedServiceListsItsUsersAndOnesAccessIsRemoved() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity page = openSharedServices();
            assertTrue(AppStart.visibleTexts(page).toString(), AppStart.visibleTexts(page).containsAll(Arrays.asList(
                    "Mobile 38267000001", "Ana Test owns +382 67 000 001", "Marko Test uses +382 67 000 001", "Remove access")));

            AppStart.click(page, "Remove access");
            AppStart.idle();
            assertEquals("Marko Test no longer uses 38267000001.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(AppStart.visibleTexts(page).toString(), !AppStart.visibleTexts(page).contains("Remove access"));
            JsonObject service = server.state().getAsJsonObject("auth").getAsJsonObject("services").getAsJsonObject("38267000001");
            assertEquals(1, service.getAsJsonArray("relatedParties").size());
        }
    }

    @Test
    public void aRemovalTheServerRefusesOpensTheErrorScreenAndTheAccessStays() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity page = openSharedServices();
            JsonArray parties = server.state().getAsJsonObject("auth").getAsJsonObject("services")
                    .getAsJsonObject("38267000001").getAsJsonArray("relatedParties");
            // Every party now owns the service: the server refuses to take an owner's access.
            parties.forEach(party -> party.getAsJsonObject().addProperty("role", "OWNER"));
            AppStart.click(page, "Remove access");
            assertEquals(CodeBasedErrorScreen.class, AppStart.follow(page).getClass());
            assertEquals(2, parties.size());
        }
    }

    @Test
    public void connectMoreOnTheProfilesServicesAddsAServiceTheServerThenLists() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity profile = ProfileServicesTest.openProfile();
            AppStart.click(profile, "Connect more services");
            Activity selectType = AppStart.follow(profile);
            AppStart.click(selectType, "Mobile number");
            Activity requestPin = AppStart.follow(selectType);
            ((AppEditText) requestPin.findViewById(R.id.connect_request_pin_input)).setText("38267000003");
            requestPin.findViewById(R.id.connect_request_pin_submit).performClick();
            Activity enterPin = AppStart.follow(requestPin);
            JsonArray outbox = server.state().getAsJsonObject("auth").getAsJsonArray("outbox");
            ((AppEditText) enterPin.findViewById(R.id.connect_enter_pin_input))
                    .setText(outbox.get(outbox.size() - 1).getAsJsonObject().get("code").getAsString());
            enterPin.findViewById(R.id.connect_enter_pin_submit).performClick();

            assertEquals(ServiceConnectedActivity.class, AppStart.follow(enterPin).getClass());
            JsonObject user = server.state().getAsJsonObject("auth").getAsJsonArray("users").get(0).getAsJsonObject();
            assertTrue(user.getAsJsonArray("services").contains(new JsonPrimitive("38267000003")));
        }
    }
}
