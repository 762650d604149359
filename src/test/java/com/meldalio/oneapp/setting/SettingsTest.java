/*
 * Tests the landing's own actions, namely TV PIN reset, language, theme and logout. It also
 * provides openSettings, which the other settings tests call after signing in through
 * HomeTest.signIn. Night mode and the default locale are process-wide, so resetNightModeAndLocale
 * restores them after each test. The language test replaces the SecurityManager for a moment so
 * that the app's process exit becomes an exception, and afterwards checks what had been applied
 * before the exit.
 */
package com.meldalio.oneapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.appwidget.component.servicewidget.AppServiceWidgetProvider;
import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileActivity;
import com.meldalio.oneapp.setting.components.theme.ThemeActivity;
import com.meldalio.oneapp.setting.components.tvpinreset.TvPinResetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Collections;
import java.util.Locale;

import app.resources.ConsentPreferences;
import app.resources.CoreGlobalPrefs;
import app.resources.R;
import app.resources.ThemeUtil;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SettingsTest {

    /** Signs ana.test in and opens the settings and profile landing by the home's settings entry. */
    static Activity openSettings() throws InterruptedException {
        Activity home = HomeTest.signIn();
        AppStart.click(home, "Settings");
        Activity settings = AppStart.follow(home);
        assertEquals(SettingsAndProfileActivity.class, settings.getClass());
        return settings;
    }

    @Test
    public void theLandingOpensTheTvPinResetWhichRequestsANewPin() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = openSettings();
            // These entries must all be on the landing before any of them is opened.
            assertTrue(AppStart.visibleTexts(settings).containsAll(java.util.Arrays.asList(
                    "Services and billing accounts", "Privacy and notifications", "Language", "Theme", "Legal documents")));

            AppStart.click(settings, "TV PIN");
            Activity tvPin = AppStart.follow(settings);
            assertEquals(TvPinResetActivity.class, tvPin.getClass());
            assertTrue(AppStart.visibleTexts(tvPin).contains("Your TV PIN is active."));

            AppStart.click(tvPin, "Reset");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(tvPin).contains("The reset was requested. You will get your new TV PIN by SMS."));
            JsonObject auth = server.state().getAsJsonObject("auth");
            // The reset is recorded as RESET_REQUESTED under profile-1 in the server's tvPins.
            assertEquals("RESET_REQUESTED", auth.getAsJsonObject("tvPins").getAsJsonObject("profile-1").get("status").getAsString());
            JsonArray outbox = auth.getAsJsonArray("outbox");
            // The newest outbox message, at index size minus one, is addressed to the signed-in
            // service number.
            assertEquals("38267000001", outbox.get(outbox.size() - 1).getAsJsonObject().get("to").getAsString());
        }
    }

    /** The night mode and the default locale are the process's, so the next test starts from the system's. */
    @After
    public void resetNightModeAndLocale() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(Locale.US);
    }

    @Test
    public void theChosenLanguageIsStoredAndAppliedBeforeTheAppRestarts() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // Enables language change in the CMS module map and offers two languages. The me entry
            // maps to locale sr-ME, which the last assertion checks.
            server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap").add("cms", JsonParser.parseString(
                    "{enableChangeAppLanguage: true, supportedLanguages: [{code: 'en', name: 'English', isoCode: 'en', countryCode: 'GB'},"
                            + " {code: 'me', name: 'Crnogorski', isoCode: 'sr', countryCode: 'ME'}]}"));
            // Stores en as the current language first, so choosing the other language is a real
            // change.
            new ConsentPreferences(RuntimeEnvironment.getApplication()).setLanguage("en");
            Activity settings = openSettings();
            AppStart.click(settings, "Language");
            Activity language = AppStart.follow(settings);
            AppStart.click(language, "Crnogorski");
            AppStart.click(language, "Change language");

            // The current manager is kept so that finally can put it back, and later tests run
            // without the interception.
            SecurityManager system = System.getSecurityManager();
            System.setSecurityManager(new SecurityManager() {
                // An empty checkPermission allows every other check, including the call below that
                // restores the previous manager.
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
            try {
                ShadowDialog.getLatestDialog().findViewById(R.id.app_alert_dialog_positive).performClick();
                // Reached only if the positive button returned without trying to exit.
                fail("the app did not end its process");
            } catch (SecurityException exit) {
                // The app asked to exit with status 0.
                assertEquals("exit 0", exit.getMessage());
            } finally {
                System.setSecurityManager(system);
            }
            // Both the language service's current language and the default Locale were set before
            // the exit was attempted.
            assertEquals("me", ((TelekomApplication) settings.getApplication()).mLanguageService.getCurrentLanguage());
            assertEquals(new Locale("sr", "ME"), Locale.getDefault());
        }
    }

    @Test
    public void theChosenThemeIsStoredAndApplied() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = openSettings();
            AppStart.click(settings, "Theme");
            Activity theme = AppStart.follow(settings);
            assertEquals(ThemeActivity.class, theme.getClass());

            AppStart.click(theme, "Dark");
            AppStart.click(theme, "Save");
            AppStart.idle();
            // The choice is applied at once as the default night mode and is also stored, as the
            // read through ThemeUtil shows.
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            assertTrue(theme.isFinishing());
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES,
                    new ThemeUtil(new CoreGlobalPrefs(settings.getApplicationContext())).getNightMode());
        }
    }

    @Test
    public void theLogoutCardSignsTheDeviceOutAndReturnsToTheAuthLanding() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = openSettings();
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(settings));
            // Places one service widget before logout, so the test can check what it shows once
            // the user is signed out.
            int widgetId = widgets.createWidget(AppServiceWidgetProvider.class, R.layout.service_widget);
            AppStart.idle();
            AppStart.click(settings, "Log out");
            // The logout confirmation is a DialogFragment found by
            // BaseActivity.APP_BOTTOM_SHEET_TAG, and its button lives in the dialog's window.
            DialogFragment sheet = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager()
                    .findFragmentByTag(BaseActivity.APP_BOTTOM_SHEET_TAG);
            View logout = sheet.getDialog().getWindow().getDecorView().findViewById(R.id.logout_button);
            logout.performClick();

            Activity landing = AppStart.follow(settings);
            assertEquals(LandingActivity.class, landing.getClass());
            JsonObject user = server.state().getAsJsonObject("auth").getAsJsonArray("users").get(0).getAsJsonObject();
            // Logout removes the device from the first user's devices, leaving none.
            assertEquals(0, user.getAsJsonArray("devices").size());
            // After logout, the widget's only visible text is the sign-in prompt.
            assertEquals(Collections.singletonList("Sign in to see your services."), AppStart.visibleTexts(widgets.getViewFor(widgetId)));
        }
    }
}
