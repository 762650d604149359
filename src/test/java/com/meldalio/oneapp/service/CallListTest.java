/*
 * Tests the home internet's call list, which stays closed until a PIN sent by the server is
 * confirmed. With the right PIN, the calls of the last billing cycle show, and the Outgoing filter
 * and the search field narrow them. A wrong PIN shows a message and no calls. Calls that fail to
 * load later also show a message. openCallListAndEnterPin does the whole route and takes the PIN
 * from the server's outbox when the test gives none.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CallListTest {

    /**
     * Signs in, opens the home internet's manage screen from its card and from there its call list;
     * asks for the PIN and enters it.
     */
    private static Activity openCallListAndEnterPin(StandInServer server, String pin) throws Exception {
        Activity home = HomeTest.signIn();
        AppStart.idle();
        // The click is limited to the secondary services card container, so only the home internet
        // card is matched.
        AppStart.click(home.findViewById(R.id.dashboard_secondary_services), "Home internet ACC-100200");
        Activity manage = AppStart.follow(home);
        assertTrue(manage.toString(), manage instanceof ManageServiceActivity);
        AppStart.click(manage, "Call list");
        Activity callList = AppStart.follow(manage);
        // Send PIN makes the server record a code in its auth outbox, which is read below after
        // idling.
        AppStart.click(callList, "Send PIN");
        AppStart.idle();
        // With a null pin, the last entry in the outbox is used, since it is the code just sent. A
        // given pin is typed as it is, which is how the wrong-PIN test enters a code other than
        // the sent one.
        JsonArray outbox = server.state().getAsJsonObject("auth").getAsJsonArray("outbox");
        ((EditText) callList.findViewById(R.id.call_list_otp_code)).setText(pin != null ? pin
                : outbox.get(outbox.size() - 1).getAsJsonObject().get("code").getAsString());
        AppStart.click(callList, "Show calls");
        AppStart.idle();
        return callList;
    }

    @Test
    public void theConfirmedPinShowsTheCallsOfTheLastBillingCyclePageByPageAsFilteredAndSearched() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity callList = openCallListAndEnterPin(server, null);
            // The visible texts are joined into one string so the checks below can look for parts
            // of it, such as the cycle's range and the numbers called.
            String shown = AppStart.visibleTexts(callList).toString();
            assertTrue(shown, shown.contains("2026-11-01 – 2026-11-30") && shown.contains("+38267111222")
                    && shown.contains("+38267333444") && shown.contains("+38267555666"));
            // One number held by the server must not appear: it is not among the calls this list
            // shows.
            assertFalse(shown, shown.contains("+38267777888"));

            // The Outgoing filter drops the incoming call while keeping the two outgoing ones.
            AppStart.click(callList, "Outgoing");
            AppStart.idle();
            shown = AppStart.visibleTexts(callList).toString();
            assertTrue(shown, shown.contains("+38267111222") && shown.contains("+38267555666"));
            assertFalse(shown, shown.contains("+38267333444"));

            ((EditText) callList.findViewById(R.id.call_list_card_search)).setText("555");
            AppStart.idle();
            shown = AppStart.visibleTexts(callList).toString();
            assertTrue(shown, shown.contains("+38267555666"));
            assertFalse(shown, shown.contains("+38267111222"));
        }
    }

    @Test
    public void aWrongPinIsToldAndShowsNoCalls() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity callList = openCallListAndEnterPin(server, "99999");
            String shown = AppStart.visibleTexts(callList).toString();
            assertTrue(shown, shown.contains("The PIN is not correct."));
            // After a wrong PIN no call is shown, only the message.
            assertFalse(shown, shown.contains("+38267111222"));
        }
    }

    @Test
    public void callsThatFailToLoadAreTold() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity callList = openCallListAndEnterPin(server, null);
            // The PIN's confirmation is gone from the server: the next page of calls is refused.
            server.state().getAsJsonObject("billing").remove("pins");
            AppStart.click(callList, "Outgoing");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(callList).toString(), AppStart.visibleTexts(callList).contains("The calls could not be loaded."));
        }
    }
}
