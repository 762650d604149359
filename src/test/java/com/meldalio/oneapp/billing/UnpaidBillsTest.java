/*
 * Covers the unpaid-bills widget on the home's Bills tab and the payment it starts. openBills
 * switches the tab and returns the widget, and tests click bills by their rendered text to change
 * the selection and total. Pay selected bills leads to the pay screen, where answerTransfer
 * resolves the payment provider's screen to reach the error or success feedback. Other tests check
 * an empty selection, a failed load and its retry after the server's billing state is removed and
 * restored, and the balance view switched on through the CMS configuration.
 */
package com.meldalio.oneapp.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;
import com.meldalio.oneapp.homeinterface.base.TabbedHomeFragment;
import com.meldalio.oneapp.payment.components.paybill.PayBillActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import app.R;
import pl.przelewy24.p24lib.transfer.TransferActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UnpaidBillsTest {
    /**
     * Rows as the widget renders them. Tests click rows by these strings, so they must match
     * exactly.
     */
    private static final String OCTOBER = "Mobile bill October: 24.90 EUR, due 2026-11-20";
    private static final String NOVEMBER = "Mobile bill November: 19.90 EUR, due 2026-12-20";
    private static final String INTERNET = "Internet bill November: 35.00 EUR, due 2026-12-22";
    private static final String ROUTER = "Router instalment: 5.50 EUR, due 2026-12-22";

    /** Signs in and opens the home's billing tab; returns its unpaid-bills widget. */
    private static View openBills(Activity home) throws InterruptedException {
        AppStart.click(home.findViewById(R.id.home_tabs), "Bills");
        AppStart.idle();
        return home.findViewById(R.id.unpaid_bills_widget);
    }

    /**
     * Lets the payment provider's screen, which the pay screen started, answer it (or, paid, answers
     * it as a provider that took the payment); follows what the answer opens.
     */
    private static Activity answerTransfer(Activity pay, boolean paid) throws InterruptedException {
        // The pay screen starts the provider's screen for a result. The same start is also
        // recorded on the application, and the assertion both checks and drains that record.
        ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent(), started.intent.getComponent());
        // Builds TransferActivity from the started intent. An unpaid answer then carries whatever
        // result code that activity set, while a paid answer uses RESULT_OK. Either result carries
        // no data intent.
        Activity transfer = Robolectric.buildActivity(TransferActivity.class, started.intent).setup().get();
        shadowOf(pay).receiveResult(started.intent, paid ? Activity.RESULT_OK : shadowOf(transfer).getResultCode(), null);
        return AppStart.follow(pay);
    }

    @Test
    public void theBillsTabListsTheUnpaidBillsTheSelectionSetsTheTotalAndItsPaymentComesBackUnpaidOrPaid() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            View widget = openBills(home);
            List<String> texts = AppStart.visibleTexts(widget);
            assertTrue(texts.containsAll(Arrays.asList(OCTOBER, NOVEMBER, INTERNET, ROUTER)));
            // The check runs on the joined texts, so no row may mention September.
            assertFalse(texts.toString(), texts.toString().contains("September"));
            // The payable bills start selected; the unpayable router instalment counts for nothing.
            assertTrue(texts.contains("79.80 EUR"));

            // Deselecting the internet bill lowers the total from 79.80 (24.90 + 19.90 + 35.00) to
            // 44.80 EUR.
            AppStart.click(widget, INTERNET);
            assertTrue(AppStart.visibleTexts(widget).contains("44.80 EUR"));

            AppStart.click(widget, "Pay selected bills");
            Activity pay = AppStart.follow(home);
            assertEquals(PayBillActivity.class, pay.getClass());
            // The pay screen lists only the two selected mobile bills and their 44.80 EUR total,
            // in exactly this order.
            assertEquals(Arrays.asList("Pay bills", "Mobile bill October: 24.90 EUR", "Mobile bill November: 19.90 EUR",
                    "Total", "44.80 EUR", "Pay", "Pay by bank transfer", "Scan payment slip"), AppStart.visibleTexts(pay.findViewById(android.R.id.content)));

            AppStart.click(pay, "Pay");
            Activity feedback = answerTransfer(pay, false);
            assertEquals(PaymentFeedbackErrorActivity.class, feedback.getClass());
            assertTrue(AppStart.visibleTexts(feedback).containsAll(Arrays.asList("Payment not completed",
                    "The payment was not made. Your bills are still unpaid.")));
            // After the refused payment, every bill other than BILL-401 must still be UNPAID.
            for (JsonElement bill : server.state().getAsJsonObject("billing").getAsJsonArray("bills")) {
                if (!"BILL-401".equals(bill.getAsJsonObject().get("id").getAsString())) {
                    assertEquals("UNPAID", bill.getAsJsonObject().get("status").getAsString());
                }
            }

            // Closed, the error leaves the pay screen; a provider that takes the payment opens the success.
            AppStart.click(feedback, "Close");
            // Close returned to this pay screen, so Pay is tapped again on it. Answered as paid,
            // the success screen shows the same 44.80 EUR.
            AppStart.click(pay, "Pay");
            Activity success = answerTransfer(pay, true);
            assertEquals(PaymentFeedbackActivity.class, success.getClass());
            assertTrue(AppStart.visibleTexts(success).containsAll(Arrays.asList("Payment successful", "You paid 44.80 EUR")));
            AppStart.click(success, "Done");
            // Done leads to the home screen.
            assertEquals(HomeBlankActivity.class, AppStart.follow(success).getClass());
        }
    }

    @Test
    public void noSelectedBillIsNotPaidAndAFailedLoadOffersARetryThatLoadsThemAgain() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            View widget = openBills(home);
            AppStart.click(widget, OCTOBER);
            AppStart.click(widget, NOVEMBER);
            AppStart.click(widget, INTERNET);
            // With all three payable bills unselected, the Total row is hidden.
            assertFalse(AppStart.visibleTexts(widget).contains("Total"));
            AppStart.click(widget, "Pay selected bills");
            assertTrue(AppStart.visibleTexts(widget).contains("Select the bills to pay"));
            // Nothing was started from the home, so the pay screen never opened.
            assertEquals(null, shadowOf(home).getNextStartedActivity());

            // Removing billing from the server's state makes the next load fail. The removed
            // element is kept so it can be restored.
            JsonElement billing = server.state().remove("billing");
            // The home refreshes its tabs, as after a pull to refresh.
            TabbedHomeFragment.refreshTabs((TabbedHomeFragment) ((HomeBlankActivity) home).getSupportFragmentManager()
                    .findFragmentById(R.id.home_tabbed));
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(widget).contains("Retry"));
            // Restored before Retry so the second load succeeds and the list with its 79.80 EUR
            // total returns.
            server.state().add("billing", billing);
            AppStart.click(widget, "Retry");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(widget).containsAll(Arrays.asList(OCTOBER, "79.80 EUR")));
        }
    }

    @Test
    public void withTheBalanceViewTheTabListsTheAccountsAndTheChosenOnesArePaid() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // Adds a billing module with the balance-centric view on to the CMS configuration
            // before sign-in.
            JsonObject billing = new JsonObject();
            billing.addProperty("enableBalanceCentricView", true);
            server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap").add("billing", billing);
            Activity home = HomeTest.signIn();
            View widget = openBills(home);
            // Accounts replace single bills: the mobile's 44.80 (24.90 + 19.90) plus the
            // internet's 40.50 gives the 85.30 EUR total.
            assertTrue(AppStart.visibleTexts(widget).containsAll(Arrays.asList("Mobile 38267000001: 44.80 EUR due",
                    "Home internet ACC-100200: 40.50 EUR due", "85.30 EUR")));

            AppStart.click(widget, "Home internet ACC-100200: 40.50 EUR due");
            // Unselecting one account clears select-all and leaves 44.80 EUR.
            assertFalse(((CheckBox) widget.findViewById(R.id.unpaid_bills_select_all)).isChecked());
            assertTrue(AppStart.visibleTexts(widget).contains("44.80 EUR"));

            AppStart.click(widget, "Pay selected bills");
            Activity pay = AppStart.follow(home);
            assertEquals(PayBillActivity.class, pay.getClass());
            // The pay screen lists only the chosen account and its total.
            assertEquals(Arrays.asList("Pay bills", "Mobile 38267000001: 44.80 EUR", "Total", "44.80 EUR", "Pay"),
                    AppStart.visibleTexts(pay.findViewById(android.R.id.content)));
        }
    }
}
