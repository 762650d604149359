package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity;
import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void theRightPasswordOpensTheHome() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            logIn(landing, "ana.test", "Start1234");

            // The right password leaves the landing, and the next screen is the home.
            assertEquals(HomeBlankActivity.class, AppStart.follow(landing).getClass());
        }
    }

    @Test
    public void aServerErrorAtTheSignInOpensTheErrorScreen() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // Removing the users array from the server state makes the sign-in request fail on the
            // server side rather than reject the password.
            server.state().getAsJsonObject("auth").remove("users");
            Activity landing = AppStart.launch();
            logIn(landing, "ana.test", "Start1234");

            Activity screen = AppStart.follow(landing);
            assertEquals(CodeBasedErrorScreen.class, screen.getClass());
            assertTrue(AppStart.visibleTexts(screen).contains("Something went wrong"));
        }
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordShowsItsError() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            // Empty user name and password fail before any login succeeds, and the form stays on
            // the landing with its field error.
            logIn(landing, "", "");
            // Waits for the form's response before reading the error text.
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(landing).contains("Enter your user name or e-mail address"));

            ((AppEditText) landing.findViewById(R.id.user_name)).setText("ana.test");
            ((AppEditText) landing.findViewById(R.id.password)).setText("Wrong9999");
            ((SubmitButton) landing.findViewById(R.id.login_button)).performClick();
            // The second try reuses the same landing and form, which are still shown after the
            // empty attempt.
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(landing).contains("The user name or password is wrong"));
        }
    }

    @Test
    public void anAccountOfTheLegacyAppOpensTheLegacyAppMessage() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            JsonObject message = new JsonObject();
            // The message id is the status value the first user is given below, linking that
            // account to this message.
            message.addProperty("id", "LEGACY_APP_ACCOUNT");
            message.addProperty("name", "Business app");
            message.addProperty("description", "Your account is served by the business app.");
            message.addProperty("url", "https://example.org/business-app");
            message.addProperty("type", "APP_STORE");
            JsonObject global = new JsonObject();
            global.add("legacyAppMessages", new JsonArray());
            global.getAsJsonArray("legacyAppMessages").add(message);
            // Adds the global module to the CMS moduleMap, replacing any global module already
            // there.
            server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap").add("global", global);
            // Marks the first seeded user, the one signed in below, with the legacy status.
            server.state().getAsJsonObject("auth").getAsJsonArray("users").get(0).getAsJsonObject().addProperty("status", "LEGACY_APP_ACCOUNT");

            Activity landing = AppStart.launch();
            logIn(landing, "ana.test", "Start1234");

            Activity screen = AppStart.follow(landing);
            assertEquals(LegacyAppMessageActivity.class, screen.getClass());
            // The message screen shows the description from the CMS message.
            assertTrue(AppStart.visibleTexts(screen).contains("Your account is served by the business app."));
        }
    }

    @Test
    public void theAdditionalCredentialsLinkAsksForThePasswordAndReturnsHome() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            logIn(landing, "ana.test", "Start1234");
            // Follows the sign-in to the home, so the additional-credentials link is opened by a
            // signed-in user.
            AppStart.follow(landing);

            // The link opens a screen that asks for the password again, and signing in there
            // returns to the home.
            Activity screen = AppStart.open(new Intent(Intent.ACTION_VIEW, Uri.parse("telekom://additional_credentials")));
            assertEquals(AdditionalCredentialsActivity.class, screen.getClass());
            assertTrue(AppStart.visibleTexts(screen).contains("This part of the app needs your password. Log in with your account."));
            ((AppEditText) screen.findViewById(R.id.user_name)).setText("ana.test");
            ((AppEditText) screen.findViewById(R.id.password)).setText("Start1234");
            ((SubmitButton) screen.findViewById(R.id.login_button)).performClick();
            assertEquals(HomeBlankActivity.class, AppStart.follow(screen).getClass());
        }
    }

    /** Logs in on the auth landing with a user name and password, as the user does. */
    public static void logIn(Activity landing, String userName, String password) {
        // Chooses the password method first, so the user name, password and button views are on
        // the landing before they are filled.
        AppStart.click(landing, "User name or e-mail and password");
        ((AppEditText) landing.findViewById(R.id.user_name)).setText(userName);
        ((AppEditText) landing.findViewById(R.id.password)).setText(password);
        ((SubmitButton) landing.findViewById(R.id.login_button)).performClick();
    }
}
