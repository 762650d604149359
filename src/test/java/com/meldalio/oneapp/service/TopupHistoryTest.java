/*
 * Tests the top-up history of the prepaid mobile service: its paging and its error screen.
 * openBalanceDetails opens the manage screen first. When owned is false, it removes 38267000001
 * from the first user's services before the history is requested, and the second test expects that
 * request to end on the error screen.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TopupHistoryTest {

    /** Signs in and opens the top-up history from the prepaid service's manage screen. */
    private static Activity openBalanceDetails(StandInServer server, boolean owned) throws Exception {
        Activity manage = ManageServiceTest.openMobile();
        // The removal comes after the manage screen is open and before Top-up history is clicked,
        // so only the history request sees the user without the service.
        if (!owned) {
            server.state().getAsJsonObject("auth").getAsJsonArray("users").get(0).getAsJsonObject()
                    .getAsJsonArray("services").remove(new JsonPrimitive("38267000001"));
        }
        AppStart.click(manage, "Top-up history");
        return AppStart.follow(manage);
    }

    /** The top-ups of the CMS's six past months, page by page. */
    @Test
    public void theHistoryListsTheTopupsOfThePastMonthsPageByPage() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity details = openBalanceDetails(server, true);
            AppStart.idle();
            List<String> texts = new ArrayList<>(AppStart.visibleTexts(details));
            RecyclerView list = details.findViewById(R.id.topup_history_list);
            // Pages 2 and 3 load by scrolling to the last item. The texts of each page are
            // collected, since earlier rows can leave the visible set.
            for (int page = 2; page <= 3; page++) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                AppStart.idle();
                texts.addAll(AppStart.visibleTexts(details));
            }
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                    "10.00 EUR", "5.00 EUR", "15.00 EUR", "20.00 EUR", "7.50 EUR")));
            // The 50.00 EUR entry must not appear on any of the pages loaded.
            assertFalse(texts.contains("50.00 EUR"));
        }
    }

    @Test
    public void aHistoryThatFailsToLoadOpensTheErrorScreen() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            assertEquals(CodeBasedErrorScreen.class, openBalanceDetails(server, false).getClass());
        }
    }
}
