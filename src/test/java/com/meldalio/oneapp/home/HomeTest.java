/*
 * Drives sign-in and the home screen under Robolectric against a StandInServer that each test
 * opens in try-with-resources. signIn is the shared entry point, which the home gateway tests also
 * build on: it launches the app, logs in and checks that the sign-in lands on HomeBlankActivity.
 * Each test reads visible texts, clicks by label and follows the activity each click starts. The
 * tests cover the tabs, a shortcut, the profile and home gateway entries, and the error that a
 * user with no fixed-internet service sees.
 */
package com.meldalio.oneapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homeinterface.base.TabbedHomeFragment;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Signs ana.test in and returns the home that the sign-in opens. */
    public static Activity signIn() throws InterruptedException {
        Activity landing = AppStart.launch();
        LoginTest.logIn(landing, "ana.test", "Start1234");
        // follow returns the activity that the login started from the landing screen, so the class
        // check below fails the caller early if sign-in ended anywhere else.
        Activity home = AppStart.follow(landing);
        assertEquals(HomeBlankActivity.class, home.getClass());
        return home;
    }

    /** The name that the shown not-implemented tab gives its destination. */
    private static String shownTab(Activity home) {
        // Returns the first visible text inside the tab content and ignores the rest, so the
        // destination's name must be the first text laid out there; an empty tab gives null, which
        // fails the equality checks.
        for (String text : AppStart.visibleTexts(home.findViewById(R.id.home_tab_content))) {
            return text;
        }
        return null;
    }

    @Test
    public void signInLandsOnTheMenusTabsAndATabOrAMenuEventShowsItsDestination() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = signIn();
            assertTrue(AppStart.visibleTexts(home).containsAll(Arrays.asList("Overview", "Bills", "Top-up", "Help", "More")));
            // The first tab shown after sign-in names the user's mobile service.
            assertEquals("Mobile 38267000001", shownTab(home));

            AppStart.click(home, "More");
            assertEquals("More", shownTab(home));

            // The menu emitter is reached through the fragment in home_tabbed, so the event below
            // takes the path a menu selection takes, without any click.
            TabbedHomeFragment tabs = (TabbedHomeFragment) ((HomeBlankActivity) home).getSupportFragmentManager()
                    .findFragmentById(R.id.home_tabbed);
            tabs.mMenuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.OVERVIEW));
            // Lets the work that the event posted run before the shown tab is read.
            AppStart.idle();
            assertEquals("Mobile 38267000001", shownTab(home));
        }
    }

    @Test
    public void aShortcutOpensItsLinkOnTheHomesTab() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = signIn();
            AppStart.click(home.findViewById(R.id.home_shortcuts), "Bills");
            // The shortcut starts a new activity whose intent carries the link, so the tab content
            // is read on that activity and not on home.
            Activity billing = AppStart.follow(home);
            assertEquals("telekom://billing", billing.getIntent().getDataString());
            assertEquals("Unpaid bills", shownTab(billing));
        }
    }

    @Test
    public void theEntriesOpenTheProfileAndTheHomeGatewayOfTheUsersFixedInternetService() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = signIn();
            AppStart.click(home, "Profile");
            Activity profile = AppStart.follow(home);
            assertEquals(SettingsAndProfileActivity.class, profile.getClass());

            AppStart.click(home, "Home gateway");
            Activity gateway = AppStart.follow(home);
            assertEquals(SelfCareHgwHostsActivity.class, gateway.getClass());
            assertTrue(AppStart.visibleTexts(gateway).contains("Living room TV"));
        }
    }

    @Test
    public void aUserWithNoFixedInternetServiceGetsTheHomeGatewaysError() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            // This account has no fixed-internet service, so the gateway screen still opens but
            // shows its error instead of devices.
            LoginTest.logIn(landing, "biz.admin", "Biz12345");
            Activity home = AppStart.follow(landing);
            AppStart.click(home, "Home gateway");
            Activity gateway = AppStart.follow(home);
            assertEquals(SelfCareHgwHostsActivity.class, gateway.getClass());
            assertTrue(AppStart.visibleTexts(gateway).contains("The home gateway could not be reached."));
        }
    }
}
