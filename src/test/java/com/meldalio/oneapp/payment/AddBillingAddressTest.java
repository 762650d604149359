package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddBillingAddressTest {

    /** Signed in, the billing address screen (no first-commit code opens it; opened by its intent). */
    private static Activity open() throws InterruptedException {
        Activity screen = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), AddBillingAddressActivity.class));
        AppStart.idle();
        return screen;
    }

    @Test
    public void aSavedBillingAddressIsReadBackOnTheNextPayment() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            HomeTest.signIn();
            Activity first = open();
            ((TextView) first.findViewById(R.id.add_billing_address_first_name)).setText("Ana");
            ((TextView) first.findViewById(R.id.add_billing_address_last_name)).setText("Marković");
            ((TextView) first.findViewById(R.id.add_billing_address_street)).setText("Njegoševa 12");
            ((TextView) first.findViewById(R.id.add_billing_address_city)).setText("Podgorica");
            ((TextView) first.findViewById(R.id.add_billing_address_country)).setText("ME");
            AppStart.click(first, "Save address");
            AppStart.idle();
            assertEquals(1, server.state().getAsJsonObject("billingAddresses").size());

            Activity next = open();
            AppStart.click(next, "Use saved address");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(next).containsAll(Arrays.asList("Ana", "Marković", "Njegoševa 12", "Podgorica", "ME")));
        }
    }
}
