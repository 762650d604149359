/*
 * Tests the company overview that a business admin sees on the home overview. Each company is
 * listed with counts of users over the voice and data thresholds and over spending. The test also
 * checks that a company missing from the server shows a load failure, which Try again clears once
 * the company is back. openCompanyOverview signs in through the login screen and is
 * package-visible for reuse.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyOverviewTest {

    /** Signs in the business admin, whose home's overview shows the company overview. */
    static Activity openCompanyOverview() throws Exception {
        // Starts from the landing screen and signs in with the business admin's account, then
        // follows to the home screen. It idles so the overview has loaded.
        Activity landing = AppStart.launch();
        LoginTest.logIn(landing, "biz.admin", "Biz12345");
        Activity home = AppStart.follow(landing);
        AppStart.idle();
        return home;
    }

    @Test
    public void theAdminSeesEachCompanyWithTheUsersOverTheirThresholds() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = openCompanyOverview();
            assertTrue(AppStart.visibleTexts(home).toString(), AppStart.visibleTexts(home).containsAll(Arrays.asList(
                    "Adriatic Trade d.o.o.", "Voice: 2 users over 80%", "Data: 0 users over 90%", "Spending: 1 users")));
        }
    }

    @Test
    public void aUsageThatFailsToLoadIsShownAfterTryAgain() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            JsonObject companies = server.state().getAsJsonObject("companies");
            // The company is removed before sign-in, so the first load already fails. The removed
            // object is kept so that the same data can be put back.
            JsonObject company = companies.remove("RP-02712345").getAsJsonObject();
            Activity home = openCompanyOverview();
            assertTrue(AppStart.visibleTexts(home).contains("The usage could not be loaded."));

            // Putting the company back before Try again lets the new request succeed and show its
            // voice count.
            companies.add("RP-02712345", company);
            AppStart.click(home, "Try again");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(home).contains("Voice: 2 users over 80%"));
        }
    }
}
