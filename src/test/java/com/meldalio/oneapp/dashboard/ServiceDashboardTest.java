package com.meldalio.oneapp.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceDashboardTest {

    /**
     * Only texts under home_tab_content count, so matching text elsewhere on the home is ignored.
     */
    private static List<String> overview(Activity home) {
        return AppStart.visibleTexts(home.findViewById(R.id.home_tab_content));
    }

    @Test
    public void theOverviewListsTheProfilesServicesWithTheirConsumption() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            AppStart.idle();
            // containsAll checks presence only, not order or extra texts.
            assertTrue(overview(home).toString(), overview(home).containsAll(Arrays.asList(
                    "Mobile 38267000001", "7.5 GB · Data left of 10 GB", "380 min · Minutes left of 500 min",
                    "Home internet ACC-100200", "750 GB", "Data left of 1000 GB", "Daily cost: 1.20 EUR")));
        }
    }

    @Test
    public void aServiceWhoseConsumptionFailsToLoadShowsItAfterTryAgain() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            JsonArray unavailable = server.state().getAsJsonObject("dashboard").getAsJsonArray("unavailable");
            // The array is the server's own object, so the later remove takes effect without
            // restarting the server.
            unavailable.add("ACC-100200");
            Activity home = HomeTest.signIn();
            AppStart.idle();
            assertTrue(overview(home).toString(), overview(home).containsAll(Arrays.asList(
                    "Home internet ACC-100200", "Could not load. Try again", "7.5 GB · Data left of 10 GB")));
            // Only the failing service loses its figures; the mobile service still shows its data.
            assertFalse(overview(home).contains("750 GB"));

            unavailable.remove(0);
            // The retry text is looked up inside dashboard_secondary_services rather than the
            // whole home.
            AppStart.click(home.findViewById(R.id.dashboard_secondary_services), "Could not load. Try again");
            AppStart.idle();
            assertTrue(overview(home).toString(), overview(home).containsAll(Arrays.asList("750 GB", "Data left of 1000 GB")));
            assertFalse(overview(home).contains("Could not load. Try again"));
        }
    }
}
