/*
 * Drives Facebook sign-in from the landing screen under Robolectric. signInWithFacebook turns the
 * Facebook method on in the server's CMS configuration, launches the app and sets a current
 * Facebook profile. It then taps the Facebook button and answers the sign-in screen the app
 * started with a signed-in result carrying the given token. Whether the server confirms that token
 * decides what the continue button does: open the home screen or add the fragment tagged
 * errorDialog. A third test removes the user's e-mail and turns on the missing-password setting,
 * so the app asks for a password after sign-in.
 */
package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.facebook.Profile;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.facebook.login.FacebookAnswer;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    @Test
    public void aFacebookSignInIsConfirmedAndOpensTheHome() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The server confirms this token, so the landing shows the display name of the profile
            // set in signInWithFacebook.
            Activity landing = signInWithFacebook(server, "local-facebook-token");
            assertTrue(AppStart.visibleTexts(landing).contains("Ana Test"));

            // With the token confirmed, continuing leads to HomeBlankActivity, which follow
            // returns as the next screen.
            landing.findViewById(R.id.social_login_continue).performClick();
            assertEquals(HomeBlankActivity.class, AppStart.follow(landing).getClass());
        }
    }

    @Test
    public void aFacebookTokenTheServerDoesNotConfirmShowsTheErrorDialog() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The server does not confirm this token, so continuing must add the errorDialog
            // fragment rather than open the home.
            Activity landing = signInWithFacebook(server, "another-token");
            landing.findViewById(R.id.social_login_continue).performClick();
            // Lets the queued work run so the dialog fragment has been added before the fragment
            // manager is searched.
            AppStart.idle();

            assertNotNull(((FragmentActivity) landing).getSupportFragmentManager().findFragmentByTag("errorDialog"));
        }
    }

    @Test
    public void aFacebookProfileWithoutAnEMailSetsItsPasswordAfterSignIn() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // Both state edits happen before signInWithFacebook launches the app, so the sign-in
            // runs with the missing-password setting on and the first seeded user without an
            // e-mail.
            server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap").getAsJsonObject("auth")
                    .addProperty("setMissingPasswordEnabled", true);
            // The user object is kept so the end of the test can read the password the server
            // stored on it.
            JsonObject user = server.state().getAsJsonObject("auth").getAsJsonArray("users").get(0).getAsJsonObject();
            user.getAsJsonObject("profile").add("email", JsonNull.INSTANCE);
            Activity landing = signInWithFacebook(server, "local-facebook-token");
            landing.findViewById(R.id.social_login_continue).performClick();
            AppStart.idle();

            AppEditText password = landing.findViewById(R.id.auth_pin_value_text);
            // Six characters fail the rule the message states, so the hint shows. The later
            // ten-character value with letters and digits passes and is stored.
            password.setText("short1");
            AppStart.click(landing, "Continue");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(landing).contains("The password needs at least 8 characters, with letters and digits"));

            password.setText("NewPass123");
            AppStart.click(landing, "Continue");
            AppStart.idle();
            assertEquals("NewPass123", user.get("password").getAsString());
        }
    }

    /** Chooses Facebook on the landing and answers Facebook's sign-in screen for the seed's Facebook user. */
    private static Activity signInWithFacebook(StandInServer server, String token) throws Exception {
        // Must run before AppStart.launch, so the landing offers Continue with Facebook.
        server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap").getAsJsonObject("auth")
                .getAsJsonObject("methodsSettings").getAsJsonObject("loginMethods").addProperty("facebookEnabled", true);
        Activity landing = AppStart.launch();
        // Set before the click so the app can read the profile. Its id matches the one placed in
        // the answered result below.
        Profile.setCurrentProfile(new Profile("fb-10001", "Ana", null, "Test", "Ana Test", null));
        AppStart.click(landing, "Continue with Facebook");

        // The landing starts the Facebook screen for a result. The same start is also recorded on
        // the application, and the next line drains that record so later lookups only see newer
        // starts.
        ShadowActivity.IntentForResult facebook = shadowOf(landing).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Delivers RESULT_OK with an answer built by FacebookAnswer.signedIn from the started
        // intent, the profile's id and the given token.
        shadowOf(landing).receiveResult(facebook.intent, Activity.RESULT_OK, FacebookAnswer.signedIn(facebook.intent, "fb-10001", token));
        AppStart.idle();
        return landing;
    }
}
