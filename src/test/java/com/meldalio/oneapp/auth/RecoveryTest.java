package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.widgets.AppEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {

    @Test
    public void aForgottenPasswordSendsTheResetInstructionsToTheUsersEmail() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            // The recovery link is only reachable once the password method is shown on the
            // landing.
            AppStart.click(landing, "User name or e-mail and password");
            AppStart.click(landing, "Forgot your user name or password?");
            ((AppEditText) landing.findViewById(R.id.recovery_input)).setText("ana.test");
            AppStart.click(landing, "Send");
            // Waits for the recovery request, after which the confirmation replaces the form on
            // the same landing.
            AppStart.idle();

            assertTrue(AppStart.visibleTexts(landing).contains("We sent the instructions to set a new password for ana.test."));
            // Reads the first outbox entry, as nothing else has been sent on this fresh server.
            JsonObject mail = server.state().getAsJsonObject("auth").getAsJsonArray("outbox").get(0).getAsJsonObject();
            assertEquals("ana.test@example.com", mail.get("to").getAsString());
        }
    }
}
