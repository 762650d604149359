package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileAccessTest {

    @Test
    public void aProfileThatMustHaveAPinCreatesItAfterSignInThenAnswersItsConsents() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // users.get(1) is the second seeded user, signed in below by SMS PIN and stored under
            // user-2 in the consent answers.
            JsonObject profile = server.state().getAsJsonObject("auth").getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonObject("profile");
            // A JSON null PIN means the profile has none, so sign-in asks for one to be created.
            profile.add("pin", JsonNull.INSTANCE);

            Activity landing = AppStart.launch();
            AppStart.click(landing, "One-time PIN by SMS");
            ((AppEditText) landing.findViewById(R.id.otp_request_input)).setText("38267000002");
            AppStart.click(landing, "Send PIN");
            AppStart.idle();
            JsonArray outbox = server.state().getAsJsonObject("auth").getAsJsonArray("outbox");
            ((AppEditText) landing.findViewById(R.id.otp_enter_input)).setText(outbox.get(outbox.size() - 1).getAsJsonObject().get("code").getAsString());
            AppStart.click(landing, "Continue");
            // Waits for sign-in to finish, leaving the PIN screen shown on the landing.
            AppStart.idle();

            // The profile must keep a PIN: removing it is refused and the error screen opens.
            AppStart.click(landing, "Remove");
            // Confirms the removal in the alert dialog, whose positive button is what sends the
            // removal request.
            ShadowDialog.getLatestDialog().findViewById(app.resources.R.id.app_alert_dialog_positive).performClick();
            AppStart.idle();
            assertEquals(CodeBasedErrorScreen.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            AppEditText pin = landing.findViewById(R.id.auth_pin_value_text);
            // Two characters fail the length check before anything is saved: "43" has 2 of the 4
            // characters required.
            pin.setText("43");
            AppStart.click(landing, "Continue");
            assertTrue(AppStart.visibleTexts(landing).contains("The PIN must have 4 characters"));

            // Four characters pass the length check, so this Continue saves the PIN.
            pin.setText("4321");
            AppStart.click(landing, "Continue");
            AppStart.idle();
            // The test relies on the server storing the new PIN in the same profile object it
            // holds, so the earlier reference sees it.
            assertEquals("4321", profile.get("pin").getAsString());

            // user-2 has answered no consent yet: their summary, then the privacy consent sheet asks for them.
            DialogFragment sheet = (DialogFragment) ((FragmentActivity) landing).getSupportFragmentManager().findFragmentByTag("APP_BOTTOM_SHEET");
            // The sheet's texts are read from its dialog window, not from the landing behind it.
            View rows = sheet.getDialog().getWindow().getDecorView();
            assertTrue(AppStart.visibleTexts(rows).contains("Please review the terms and conditions and the privacy statement."));
            AppStart.click(rows, "Continue");
            AppStart.idle();
            ((View) AppStart.find(rows, "I accept the terms of service.").getParent()).performClick();
            ((View) AppStart.find(rows, "I want offers chosen for me.").getParent()).performClick();
            // The final Continue saves both toggled consents and leaves the landing for the home.
            AppStart.click(rows, "Continue");
            assertEquals(HomeBlankActivity.class, AppStart.follow(landing).getClass());
            // Both consents the test toggled are stored as true under user-2.
            JsonObject answers = server.state().getAsJsonObject("consents").getAsJsonObject("answers").getAsJsonObject("user-2");
            assertTrue(answers.get("terms").getAsBoolean());
            assertTrue(answers.get("personalized").getAsBoolean());
        }
    }

    /** Where the CMS enables the profile PIN, the settings landing's Profile PIN card opens the PIN screen in its sheet. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    public void aProfilesPinIsChangedThenRemoved() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The first seeded user already has the PIN "1234", so the settings card changes an
            // existing PIN instead of creating one.
            JsonObject profile = server.state().getAsJsonObject("auth").getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("profile");
            profile.addProperty("pin", "1234");
            // Gson's lenient parsing accepts the unquoted keys, and add replaces any global module
            // already in the CMS state.
            server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap")
                    .add("global", JsonParser.parseString("{enableProfilePin: true, allowRemovalOfProfilePin: true}"));
            Activity home = HomeTest.signIn();
            AppStart.click(home, "Profile");
            Activity settings = AppStart.follow(home);

            // The Profile PIN card opens the PIN screen in a bottom sheet over the settings
            // landing.
            AppStart.click(settings, "Profile PIN");
            AppStart.idle();
            ((AppEditText) pinSheet(settings).findViewById(R.id.auth_pin_value_text)).setText("5678");
            AppStart.click(pinSheet(settings), "Continue");
            AppStart.idle();
            // The new PIN is written into the same profile object the test holds.
            assertEquals("5678", profile.get("pin").getAsString());

            // The card is opened again, so pinSheet looks up the sheet that this click shows.
            AppStart.click(settings, "Profile PIN");
            AppStart.idle();
            AppStart.click(pinSheet(settings), "Remove");
            ShadowDialog.getLatestDialog().findViewById(app.resources.R.id.app_alert_dialog_positive).performClick();
            AppStart.idle();
            // Removal stores a JSON null rather than deleting the key; without the key, get would
            // return a Java null here.
            assertTrue(profile.get("pin").isJsonNull());
        }
    }

    /**
     * Looks up the sheet by its tag on every call, so each use gets the sheet currently shown, not
     * one from an earlier opening.
     */
    private static View pinSheet(Activity settings) {
        return ((DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("APP_BOTTOM_SHEET"))
                .getDialog().getWindow().getDecorView();
    }
}
