/*
 * Runs screens that the settings landing opens against a freshly started server. Results are read
 * from visible texts, from the intent a tap started, from stored preferences, or from the server's
 * JSON state. Two helpers serve the profile test: fields collects the profile's edit fields in
 * layout order, and profileOf finds a user's profile in the server state by username.
 */
package com.meldalio.oneapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.widgets.AppAutoCompleteText;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;
import com.meldalio.oneapp.setting.components.internaltool.InternalToolActivity;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;
import com.meldalio.oneapp.setting.components.notificationpushrejection.NotificationPushRejectionActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import common.R;
import standin.StandInServer;

/**
 * The settings screens the landing opens: legal documents, the services and billing accounts, the
 * profile, the push rejection information and the internal tool.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SettingsScreensTest {

    @Test
    public void theLegalDocumentsListTheCmsDocumentsAndTheAppAndOpenATappedOne() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = SettingsTest.openSettings();
            AppStart.click(settings, "Legal documents");
            Activity legal = AppStart.follow(settings);
            assertEquals(LegalDocumentsListActivity.class, legal.getClass());
            List<String> texts = AppStart.visibleTexts(legal);
            // texts.toString() is the failure message, so a failing run prints every visible text.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Terms and conditions", "Privacy policy", "App", "oneapp")));

            AppStart.click(legal, "Privacy policy");
            // The tapped document is not a screen in the app. It is an ACTION_VIEW intent carrying
            // the document's address, taken from the application's started-activity queue.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("http://localhost/legal/privacy", opened.getDataString());
        }
    }

    /** Every notification consent saved off, the push rejection information opens. */
    @Test
    public void thePushRejectionInformationClosesOnContinue() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = SettingsTest.openSettings();
            AppStart.click(settings, "Privacy and notifications");
            Activity consents = AppStart.follow(settings);
            AppStart.click(consents, "Offer notifications");
            AppStart.click(consents, "Save changes");
            Activity rejection = AppStart.follow(consents);
            assertEquals(NotificationPushRejectionActivity.class, rejection.getClass());
            assertTrue(AppStart.visibleTexts(rejection).contains("Push notifications are off"));

            AppStart.click(rejection, "Continue");
            // Continue only closes the information screen.
            assertTrue(rejection.isFinishing());
        }
    }

    /** Outside production the landing ends with the internal tool's debug card. */
    @Test
    public void theInternalToolStoresTheDebugSettingsAndReadsThemBack() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = SettingsTest.openSettings();
            AppStart.click(settings, "Internal tool");
            Activity tool = AppStart.follow(settings);
            assertEquals(InternalToolActivity.class, tool.getClass());
            // The base URL field is the container's first child. Its value is the profile path on
            // StandInServer.PORT, the server this test started.
            AppAutoCompleteText baseUrl = (AppAutoCompleteText) ((LinearLayout) tool.findViewById(R.id.field_container)).getChildAt(0);
            assertEquals("http://localhost:" + StandInServer.PORT + "/profile/", baseUrl.getValue());
            // Save starts disabled while nothing has changed, and the assertion after the
            // successful save shows it is disabled again.
            assertFalse(tool.findViewById(R.id.submit_btn).isEnabled());

            // Emptying the URL and toggling file logging change the form, so Save runs validation,
            // which rejects the empty URL.
            baseUrl.setText("");
            AppStart.click(tool, "File logging");
            AppStart.click(tool, "Save");
            assertTrue(AppStart.visibleTexts(tool).contains("Enter a base URL"));

            baseUrl.setText("https://backend-02.example/api/");
            AppStart.click(tool, "Save");
            // The debug settings are kept in a private SharedPreferences file named after the
            // package plus ".debug", under keys prefixed with Preferences.
            SharedPreferences stored = settings.getSharedPreferences(settings.getPackageName() + ".debug", Context.MODE_PRIVATE);
            assertEquals("https://backend-02.example/api/", stored.getString("Preferences.API_BASE_URL", null));
            assertTrue(stored.getBoolean("Preferences.FILE_LOGGING_ENABLED", false));
            assertFalse(tool.findViewById(R.id.submit_btn).isEnabled());

            // Reopening the tool from the landing reads the stored switch state back.
            AppStart.click(settings, "Internal tool");
            Activity again = AppStart.follow(settings);
            assertTrue(((android.widget.Checkable) again.findViewById(R.id.file_logging_switch)).isChecked());
        }
    }

    @Test
    public void theProfileStatusOpensTheProfileWhoseNameAndEmailAreSavedUnlessInvalid() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = SettingsTest.openSettings();
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(settings).containsAll(Arrays.asList("Ana Test", "ana.test@example.com")));
            AppStart.click(settings, "Manage profile");
            Activity profile = AppStart.follow(settings);
            assertEquals(ManageProfileActivity.class, profile.getClass());
            AppStart.idle();
            // Index 0 is the first name and index 2 is the email; the test does not use index 1.
            List<AppEditText> fields = fields(profile);
            assertEquals("Ana", fields.get(0).getValue());
            assertEquals("ana.test@example.com", fields.get(2).getValue());

            // An empty first name and an email with no domain both fail validation, and both error
            // texts are shown.
            fields.get(0).setText("");
            fields.get(2).setText("ana.test@");
            AppStart.click(profile, "Save");
            assertTrue(AppStart.visibleTexts(profile).containsAll(Arrays.asList("This field is required", "Enter a valid e-mail address")));

            // Picks a user whose username differs from the signed-in one, where a JSON-null
            // username also counts as different. If several users qualify, the last one wins.
            JsonObject other = null;
            for (JsonElement user : server.state().getAsJsonObject("auth").getAsJsonArray("users")) {
                if (!"ana.test".equals(user.getAsJsonObject().get("username").isJsonNull() ? null : user.getAsJsonObject().get("username").getAsString())) {
                    other = user.getAsJsonObject();
                }
            }
            // That user is given the email about to be entered, so the server refuses the save.
            other.addProperty("email", "marko@example.com");
            fields.get(0).setText("Anna");
            fields.get(2).setText("marko@example.com");
            AppStart.click(profile, "Save");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(profile).contains("Your profile could not be saved. Please try again."));
            JsonObject ana = profileOf(server, "ana.test");
            // The refused save changed nothing, not even the first name, which was valid.
            assertEquals("Ana", ana.get("firstName").getAsString());

            // Only the email changes here. Field 0 still holds Anna from the refused attempt.
            fields.get(2).setText("anna@example.com");
            AppStart.click(profile, "Save");
            AppStart.idle();
            // A successful save finishes the profile screen.
            assertTrue(profile.isFinishing());
            ana = profileOf(server, "ana.test");
            assertEquals("Anna", ana.get("firstName").getAsString());
            assertEquals("anna@example.com", ana.get("email").getAsString());
        }
    }

    /**
     * Keeps only AppEditText children, so other views in the container do not shift the indexes
     * the test uses.
     */
    private static List<AppEditText> fields(Activity activity) {
        LinearLayout container = activity.findViewById(app.resources.R.id.manage_profile_fields);
        List<AppEditText> fields = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof AppEditText) {
                fields.add((AppEditText) container.getChildAt(i));
            }
        }
        return fields;
    }

    /**
     * Skips users whose username is missing or JSON null. If none matches, it throws
     * IllegalStateException with the username, so a wrong name fails the test at once.
     */
    private static JsonObject profileOf(StandInServer server, String username) {
        for (JsonElement user : server.state().getAsJsonObject("auth").getAsJsonArray("users")) {
            JsonElement name = user.getAsJsonObject().get("username");
            if (name != null && !name.isJsonNull() && username.equals(name.getAsString())) {
                return user.getAsJsonObject().getAsJsonObject("profile");
            }
        }
        throw new IllegalStateException(username);
    }
}
