package com.meldalio.oneapp.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportSubCategoryActivity;
import com.meldalio.oneapp.helpandsupport.components.resolutioncustomcontent.ResolutionCustomContentActivity;
import com.meldalio.oneapp.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** Signs in and opens the home's help tab; returns the home. */
    public static Activity openHelp() throws InterruptedException {
        // The tab click is scoped to home_tabs, so a Help text elsewhere on the home cannot be the
        // one clicked.
        Activity home = HomeTest.signIn();
        AppStart.click(home.findViewById(R.id.home_tabs), "Help");
        AppStart.idle();
        return home;
    }

    @Test
    public void theHelpTabShowsTheCategoriesACategoryItsNodesAndASearchWhatMatches() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = openHelp();
            List<String> texts = AppStart.visibleTexts(home.findViewById(R.id.help_nodes));
            // assertEquals checks both the categories and their order.
            assertEquals(Arrays.asList("Bills and payments", "Internet and Wi-Fi"), texts);

            AppStart.click(home.findViewById(R.id.help_nodes), "Internet and Wi-Fi");
            // follow returns the activity that the click on home started.
            Activity category = AppStart.follow(home);
            assertEquals(HelpAndSupportSubCategoryActivity.class, category.getClass());
            assertEquals(Arrays.asList("My Wi-Fi is slow", "Router"), AppStart.visibleTexts(category.findViewById(R.id.help_nodes)));

            AppStart.click(category.findViewById(R.id.help_nodes), "My Wi-Fi is slow");
            Activity content = AppStart.follow(category);
            assertEquals(ResolutionCustomContentActivity.class, content.getClass());
            assertTrue(AppStart.visibleTexts(content).contains("Restart the router and move it away from walls."));

            ((EditText) home.findViewById(R.id.help_search_input)).setText("router");
            // The search runs on the home, which stays beneath the activities opened above. Its
            // results replace the help_nodes list and show a count text, here two matches for
            // router.
            AppStart.click(home.findViewById(R.id.help_search), "Search");
            assertTrue(AppStart.visibleTexts(home).contains("2 results"));
            assertEquals(Arrays.asList("Router", "Reset the router"), AppStart.visibleTexts(home.findViewById(R.id.help_nodes)));

            ((EditText) home.findViewById(R.id.help_search_input)).setText("roaming");
            // With no match, a message shows and help_nodes is left empty.
            AppStart.click(home.findViewById(R.id.help_search), "Search");
            assertTrue(AppStart.visibleTexts(home).contains("No help matches your search"));
            assertTrue(AppStart.visibleTexts(home.findViewById(R.id.help_nodes)).isEmpty());
        }
    }

    @Test
    public void aFailedLoadOffersToTryAgain() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The key is changed before the tab opens, so the first load fails.
            server.state().getAsJsonObject("help").addProperty("apiKey", "another-key");
            Activity home = openHelp();
            assertTrue(AppStart.visibleTexts(home).contains("Help could not be loaded. Tap to try again."));
            assertTrue(AppStart.visibleTexts(home.findViewById(R.id.help_nodes)).isEmpty());

            // The key is restored before the retry tap, which is looked up across the whole home.
            server.state().getAsJsonObject("help").addProperty("apiKey", "local-help");
            AppStart.click(home, "Help could not be loaded. Tap to try again.");
            AppStart.idle();
            assertFalse(AppStart.visibleTexts(home).contains("Help could not be loaded. Tap to try again."));
            assertEquals(Arrays.asList("Bills and payments", "Internet and Wi-Fi"), AppStart.visibleTexts(home.findViewById(R.id.help_nodes)));
        }
    }
}
