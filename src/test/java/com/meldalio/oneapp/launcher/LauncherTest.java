/*
 * Robolectric tests of where app start-up leads: to the landing screen and its login-method
 * selector with no session, to the home after a login, and to a blocking dialog on the launcher
 * when the startup config forces an update. Each test opens a StandInServer in try-with-resources,
 * so it is closed when the test ends. The test reads or edits the server's JSON state to set what
 * the app receives.
 */
package com.meldalio.oneapp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;
import com.meldalio.oneapp.launcher.components.appblock.forceupdate.ForceUpdateFragmentDialog;
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void loggedOutTheStartLandsOnTheAuthLandingWithTheLoginMethodsTheCmsEnables() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity screen = AppStart.launch();

            assertEquals(LandingActivity.class, screen.getClass());
            // Only the first fragment is checked, so the selector must be the first fragment in
            // the landing's manager.
            assertTrue(((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0)
                    instanceof LoginMethodSelectorFragment);
            // The list is compared with equals, so order and count both matter: an extra or
            // reordered login option fails the test.
            assertEquals(Arrays.asList("User name or e-mail and password", "One-time PIN by SMS", "Register"),
                    AppStart.visibleTexts(screen));
        }
    }

    @Test
    public void withASessionTheStartOpensTheHome() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            // The first launch only provides the landing screen to log in on. The login and the
            // follow of its result must come before the second launch, which then finds a session
            // and opens the home.
            LoginTest.logIn(landing, "ana.test", "Start1234");
            AppStart.follow(landing);

            assertEquals(HomeBlankActivity.class, AppStart.launch().getClass());
        }
    }

    @Test
    public void aForceUpdateInTheStartupConfigStopsTheStartWithItsDialog() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The config object is edited in place before launching, so the startup data the app
            // reads already has forceUpdate set to true.
            JsonObject config = server.state().getAsJsonObject("startupConfig");
            config.addProperty("forceUpdate", true);
            config.addProperty("message", "This version is no longer supported.");

            // The predicate handed to launch is true only once a ForceUpdateFragmentDialog is
            // among the activity's fragments, which the screen type alone would not show.
            Activity screen = AppStart.launch(activity -> forceUpdateDialog(activity) != null);

            assertEquals(LauncherActivity.class, screen.getClass());
            ForceUpdateFragmentDialog dialog = forceUpdateDialog(screen);
            // The message is looked up in the dialog's own window, because the dialog's texts are
            // not part of the activity's views.
            assertTrue(AppStart.visibleTexts(dialog.getDialog().getWindow().getDecorView())
                    .contains("This version is no longer supported."));
        }
    }

    /**
     * Scans every fragment, not just the first, and returns null when none is a
     * ForceUpdateFragmentDialog. The launch predicate treats that null as the dialog not being
     * shown.
     */
    private static ForceUpdateFragmentDialog forceUpdateDialog(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ForceUpdateFragmentDialog) {
                return (ForceUpdateFragmentDialog) fragment;
            }
        }
        return null;
    }
}
