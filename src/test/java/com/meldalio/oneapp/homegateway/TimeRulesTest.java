/*
 * Tests time rules. It covers applying a stored rule to a device from the device's details,
 * creating a rule for every day and deleting it, refusing a rule without a name or one the server
 * rejects, and changing a rule's period one day at a time. Screens are opened from deep-link back
 * stacks through HomeGatewayTest, and each step happens in the bottom sheet that sheet finds by
 * its tag. Results are checked against the rules in the StandInServer's state, which rule finds by
 * name. Setting "lock" on the home makes the server refuse the next save.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppTimePickerView;
import com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity;
import com.meldalio.oneapp.homegateway.components.timerules.timeruledetail.TimeRuleDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.ComponentContainer;
import app.resources.HgwComponent;
import app.resources.HomeGatewayComponent;
import app.resources.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class TimeRulesTest {

    /** Signs ana.test in and opens the time rules of her fixed internet's home gateway, as telekom://hgw/ACC-100200/ruleList does. */
    private static Activity openTimeRules() throws InterruptedException {
        // Uses the rule list deep link with the account id and the four remaining arguments left
        // as null.
        return HomeGatewayTest.openAfterSignIn((builder, home) -> builder.provideRuleListScreenDeeplink(home, "ACC-100200", null, null, null, null));
    }

    /** The bottom sheet the screen shows the rule's steps in. */
    private static View sheet(Activity activity) {
        // The sheet is looked up by its tag on every call, so callers always get its current
        // content as it moves between steps. When no fragment has the tag, the result is null and
        // getDialog throws.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("APP_BOTTOM_SHEET");
        return sheet.getDialog().getWindow().getDecorView();
    }

    private static JsonObject rule(StandInServer server, String name) {
        // Does a linear scan of the home's rules and returns the first one with the given name, or
        // null when none matches. Tests use the null to check that a rule is absent.
        for (JsonElement item : HomeGatewayTest.home(server).getAsJsonArray("rules")) {
            if (name.equals(item.getAsJsonObject().get("name").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aStoredRuleIsAppliedToADeviceFromItsDetails() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity hosts = HomeGatewayTest.openDevices();
            AppStart.click(hosts, "Living room TV");
            Activity details = AppStart.follow(hosts);
            AppStart.idle();
            AppStart.click(details, "Time rules");
            AppStart.idle();
            // The device's time rules open in a sheet that is titled with the device name and
            // lists the stored rules.
            assertTrue(AppStart.visibleTexts(sheet(details)).contains("Time rules for Living room TV"));

            // The click is limited to the sheet's recycler view, so the rule name is matched only
            // among the listed rules.
            AppStart.click(sheet(details).findViewById(R.id.recycler_view), "Bedtime");
            AppStart.idle();
            // The devices array is compared as serialised JSON, so the order counts. Bedtime
            // already held dev-1, and the TV's dev-2 is added after it.
            assertEquals("[\"dev-1\",\"dev-2\"]", rule(server, "Bedtime").get("devices").toString());
        }
    }

    @Test
    public void aRuleMadeForEveryDayIsListedAndOnceDeletedIsGone() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity rules = openTimeRules();
            assertEquals(ManageTimeRuleActivity.class, rules.getClass());
            assertTrue(AppStart.visibleTexts(rules).toString(), AppStart.visibleTexts(rules).contains("Bedtime"));

            AppStart.click(rules, "Create a time rule");
            AppStart.idle();
            // The first step's Save keeps the schedule as offered. The check on "days" further
            // down shows that this schedule covers all seven days.
            AppStart.click(sheet(rules), "Save");
            AppStart.idle();
            // Choosing the TV makes it the rule's only device, which is dev-2 in the server's
            // state.
            AppStart.click(sheet(rules), "Living room TV");
            AppStart.click(sheet(rules), "Next");
            AppStart.idle();
            ((AppEditText) sheet(rules).findViewById(R.id.input_custom_name)).setText("Homework");
            AppStart.click(sheet(rules), "Save");
            AppStart.idle();

            JsonObject made = rule(server, "Homework");
            assertEquals("[\"dev-2\"]", made.get("devices").toString());
            assertEquals(7, made.getAsJsonArray("days").size());
            assertTrue(AppStart.visibleTexts(rules).toString(), AppStart.visibleTexts(rules).contains("Homework"));

            AppStart.click(rules, "Homework");
            Activity details = AppStart.follow(rules);
            assertEquals(TimeRuleDetailsActivity.class, details.getClass());
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(details).toString(), AppStart.visibleTexts(details).contains("Living room TV"));
            AppStart.click(details, "Delete time rule");
            AppStart.idle();
            // Deleting closes the details screen and removes the rule from the server's state.
            assertTrue(details.isFinishing());
            assertNull(rule(server, "Homework"));
        }
    }

    @Test
    public void aRuleWithoutANameIsNotMadeAndARefusedOneIsReported() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity rules = openTimeRules();
            AppStart.click(rules, "Create a time rule");
            AppStart.idle();
            AppStart.click(sheet(rules), "Save");
            AppStart.idle();
            AppStart.click(sheet(rules), "Ana's phone");
            AppStart.click(sheet(rules), "Next");
            AppStart.idle();
            AppStart.click(sheet(rules), "Save");
            // The save without a name is refused in the sheet before any request, and the server
            // still holds its single stored rule.
            assertTrue(AppStart.visibleTexts(sheet(rules)).contains("Enter a name for the time rule."));
            assertEquals(1, HomeGatewayTest.home(server).getAsJsonArray("rules").size());

            // The lock is set only now, so the named save passes the screen's check and reaches
            // the server, where it is refused.
            HomeGatewayTest.home(server).addProperty("lock", true);
            ((AppEditText) sheet(rules).findViewById(R.id.input_custom_name)).setText("Reading");
            AppStart.click(sheet(rules), "Save");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(rules).toString(), AppStart.visibleTexts(rules).contains("The time rule could not be saved."));
            assertNull(rule(server, "Reading"));
            // The refused rule is neither stored nor added to the screen's list.
            assertFalse(AppStart.visibleTexts(rules).contains("Reading"));
        }
    }

    @Test
    public void aRulesPeriodIsChangedDayByDayAndAnEmptyPeriodIsRefused() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            LoginTest.logIn(landing, "ana.test", "Start1234");
            Activity home = AppStart.follow(landing);
            HgwComponent builder = HomeGatewayTest.builder();
            // Opens the details deep link directly, giving the account, the home id and the rule
            // id; the other three arguments are null.
            List<Intent> stack = builder.provideRuleDetailScreenDeeplink(home, "ACC-100200", "home-ACC-100200", "rule-bedtime",
                    null, null, null).intents;
            Activity details = AppStart.open(stack.get(stack.size() - 1));
            AppStart.idle();
            assertEquals(TimeRuleDetailsActivity.class, details.getClass());
            // The summary shows Bedtime running on Monday from 22:00 to 06:00 with one device.
            assertTrue(AppStart.visibleTexts(details).toString(), AppStart.visibleTexts(details).containsAll(
                    java.util.Arrays.asList("Bedtime", "Mon 22:00–06:00 · 1 devices", "Ana's phone")));

            AppStart.click(details, "Change times");
            AppStart.idle();
            // Child 0 of the week-days container is Monday's row, which matches index 0 of the
            // rule's days on the server.
            View monday = ((ViewGroup) sheet(details).findViewById(R.id.week_days_container)).getChildAt(0);
            ((AppTimePickerView) monday.findViewById(R.id.timepicker_end_time)).setTime(22, 0);
            AppStart.click(sheet(details), "Save");
            // The equal times are refused in the sheet, and the server keeps 06:00.
            assertTrue(AppStart.visibleTexts(sheet(details)).contains("Start and end time must differ."));
            assertEquals("06:00", rule(server, "Bedtime").getAsJsonArray("days").get(0).getAsJsonObject().get("endTime").getAsString());

            ((AppTimePickerView) monday.findViewById(R.id.timepicker_end_time)).setTime(23, 30);
            AppStart.click(sheet(details), "Save");
            AppStart.idle();
            assertEquals("23:30", rule(server, "Bedtime").getAsJsonArray("days").get(0).getAsJsonObject().get("endTime").getAsString());
            // After the save, both the server's endTime and the screen's summary show 23:30.
            assertTrue(AppStart.visibleTexts(details).toString(), AppStart.visibleTexts(details).contains("Mon 22:00–23:30 · 1 devices"));
        }
    }
}
