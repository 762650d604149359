/*
 * Tests a business-call time rule switched off from the home internet's time rules. The rule's row
 * opens a sheet showing its days. Saving from the sheet stores the rule as inactive in the
 * server's call settings, and the time-rules fragment then reports time rules as disabled. find
 * searches the fragment tree for the sheet, because it need not sit in the activity's own fragment
 * manager.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ManageTimeRulesFragment;
import com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ServiceStateRuleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusinessCallRuleTest {

    @Test
    public void aBusinessCallRuleIsSwitchedOffFromTheTimeRulesAndReadBack() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            FragmentActivity manage = (FragmentActivity) ManageServiceTest.openHomeInternet();
            AppStart.click(manage, "Business calls");
            AppStart.idle();
            // After Business calls is clicked, the first fragment in the activity's manager is
            // taken to be the time-rules fragment. A different fragment there would make this cast
            // fail.
            ManageTimeRulesFragment timeRules = (ManageTimeRulesFragment) manage.getSupportFragmentManager().getFragments().get(0);
            assertTrue(timeRules.isTimeRulesEnabled());
            // The rule's row is clicked by its shown text, which joins the time span and its days.
            AppStart.click(timeRules.getView(), "09:00:00-17:00:00 monday, tuesday");
            AppStart.idle();
            // The sheet may sit in a child fragment manager, so it is searched for rather than
            // read from a fixed place.
            Fragment sheet = find(manage.getSupportFragmentManager());
            // The sheet's day boxes are tagged with day names; Monday must start checked because
            // the rule covers it.
            assertTrue(((CheckBox) sheet.getView().findViewWithTag("monday")).isChecked());

            sheet.getView().findViewWithTag("save").performClick();
            AppStart.idle();
            // The rule is read from the first value-added service's first state rule on the home
            // internet account. The id check below confirms it is the office rule.
            JsonObject rule = server.state().getAsJsonObject("callSettings").getAsJsonObject("manageBusiness").getAsJsonObject("ACC-100200")
                    .getAsJsonArray("valueAddedServices").get(0).getAsJsonObject().getAsJsonArray("serviceStateRules").get(0).getAsJsonObject();
            assertEquals("RULE-OFFICE", rule.get("id").getAsString());
            assertEquals("inactive", rule.get("state").getAsString());
            // The time-rules fragment reflects the saved state: with its one rule inactive, it
            // reports time rules as off.
            assertFalse(timeRules.isTimeRulesEnabled());
        }
    }

    /**
     * Searches depth first, checking each fragment and then that fragment's child fragments, and
     * returns the first ServiceStateRuleFragment found, or null if there is none. For example,
     * with the sheet hosted inside the time-rules fragment, the loop reaches the time-rules
     * fragment, recurses into its child manager and returns the sheet from there.
     */
    private static Fragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof ServiceStateRuleFragment ? fragment : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
