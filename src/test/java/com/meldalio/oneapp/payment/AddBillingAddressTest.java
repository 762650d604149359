/*
 * Saves a billing address from the settings and profile landing and then reopens the same screen
 * to read it back. Each step goes through AppStart clicks by visible text and follow() to the
 * activity started next. The saved entry is checked both in the server's state JSON and on screen.
 */
package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;
import com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.R;
import standin.StandInServer;

/**
 * The 411 by 1600 dp qualifier gives the screen a tall window for its views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class AddBillingAddressTest {

    /** The billing address screen, opened by its card on the settings and profile landing. */
    private static Activity open(Activity settings) throws InterruptedException {
        // The card is clicked by its visible text, and follow() returns the activity started from
        // the settings screen.
        AppStart.click(settings, "Billing address");
        Activity screen = AppStart.follow(settings);
        assertEquals(AddBillingAddressActivity.class, screen.getClass());
        // Idling lets the new screen finish loading before a caller reads or fills its fields.
        AppStart.idle();
        return screen;
    }

    @Test
    public void aSavedBillingAddressIsReadBackOnTheNextPayment() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            AppStart.click(home, "Profile");
            Activity settings = AppStart.follow(home);
            assertEquals(SettingsAndProfileActivity.class, settings.getClass());
            Activity first = open(settings);
            ((TextView) first.findViewById(R.id.add_billing_address_first_name)).setText("Ana");
            ((TextView) first.findViewById(R.id.add_billing_address_last_name)).setText("Marković");
            ((TextView) first.findViewById(R.id.add_billing_address_street)).setText("Njegoševa 12");
            ((TextView) first.findViewById(R.id.add_billing_address_city)).setText("Podgorica");
            ((TextView) first.findViewById(R.id.add_billing_address_country)).setText("ME");
            // Saving and idling must both happen before the server state is read, or the
            // billingAddresses object may still be empty.
            AppStart.click(first, "Save address");
            AppStart.idle();
            // Exactly one key in billingAddresses shows the save reached the server once.
            assertEquals(1, server.state().getAsJsonObject("billingAddresses").size());

            // The second screen is opened from the same settings activity, so it loads the address
            // from the server rather than from the first screen.
            Activity next = open(settings);
            AppStart.click(next, "Use saved address");
            AppStart.idle();
            // Use saved address must fill every field that was typed, including the accented
            // characters.
            assertTrue(AppStart.visibleTexts(next).containsAll(Arrays.asList("Ana", "Marković", "Njegoševa 12", "Podgorica", "ME")));
        }
    }
}
