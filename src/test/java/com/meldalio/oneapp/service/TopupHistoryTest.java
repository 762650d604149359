package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.service.components.balancedetails.BalanceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.resources.ServiceBuilder;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TopupHistoryTest {

    /**
     * Signs in, opens the prepaid service's manage screen as the service builder does and from there
     * the balance details of a service, as the manage screen would (no first-commit screen opens them).
     */
    private static Activity openBalanceDetails(String serviceId) throws Exception {
        Activity home = HomeTest.signIn();
        home.startActivity(ServiceBuilder.detailIntent(home, "38267000001", null, false));
        Activity manage = AppStart.follow(home);
        manage.startActivity(new Intent(manage, BalanceDetailsActivity.class).putExtra(BalanceDetailsActivity.EXTRA_SERVICE_ID, serviceId));
        return AppStart.follow(manage);
    }

    /** The top-ups of the CMS's six past months, page by page. */
    @Test
    public void theHistoryListsTheTopupsOfThePastMonthsPageByPage() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity details = openBalanceDetails("38267000001");
            AppStart.idle();
            List<String> texts = new ArrayList<>(AppStart.visibleTexts(details));
            RecyclerView list = details.findViewById(R.id.topup_history_list);
            for (int page = 2; page <= 3; page++) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                AppStart.idle();
                texts.addAll(AppStart.visibleTexts(details));
            }
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                    "10.00 EUR", "5.00 EUR", "15.00 EUR", "20.00 EUR", "7.50 EUR")));
            assertFalse(texts.contains("50.00 EUR"));
        }
    }

    @Test
    public void aHistoryThatFailsToLoadOpensTheErrorScreen() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            assertEquals(CodeBasedErrorScreen.class, openBalanceDetails("38267999999").getClass());
        }
    }
}
