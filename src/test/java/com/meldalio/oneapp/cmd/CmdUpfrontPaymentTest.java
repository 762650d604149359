package com.meldalio.oneapp.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.payment.components.cmdupfront.CmdUpfrontPaymentActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import pl.przelewy24.p24lib.transfer.TransferActivity;
import standin.StandInServer;

/**
 * The upfront payment of an order paid after checkout: with automated orders and order payment on in
 * the CMS, the buy-contract flow of a device with an upfront price offers the upfront payment card,
 * and with its Pay after checkout the summary's button opens the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CmdUpfrontPaymentTest {

    @Test
    public void theScreenPlacesTheOrderListsItsDeviceAndMethodsAndTheUnpaidPaymentShowsTheErrorFeedback() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // JsonObject.add replaces any existing cmd and payment entries in moduleMap with these
            // new objects.
            JsonObject modules = server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap");
            JsonObject cmd = new JsonObject();
            cmd.addProperty("automatedOrderEnabled", true);
            modules.add("cmd", cmd);
            JsonObject orderPayment = new JsonObject();
            orderPayment.addProperty("orderPaymentEnabled", true);
            JsonObject payment = new JsonObject();
            payment.add("cmdUpfrontPaymentMethods", orderPayment);
            modules.add("payment", payment);
            JsonObject prolongation = server.state().getAsJsonObject("prolongation");
            // Each nested object on this path must exist in the seeded state, or a later
            // getAsJsonObject call fails with a NullPointerException. The amount 49.0 appears on
            // screen as 49.00 EUR up front.
            prolongation.getAsJsonObject("devices").getAsJsonObject("phone-x15").getAsJsonObject("priceBreakDown")
                    .getAsJsonObject("oneTime").getAsJsonObject("deviceUpfront").getAsJsonObject("price").addProperty("amount", 49.0);

            Activity flow = BuyContractTest.openBundles();
            BuyContractTest.fillInContactAndAddress(flow, BuyContractTest.pickDevice(flow));
            // The upfront option is chosen before Continue and idle, and the consents come after
            // it, unlike the order in BuyContractTest.fillInTheCards.
            AppStart.click(flow, "Pay after checkout");
            AppStart.click(flow, "Continue");
            AppStart.idle();
            BuyContractTest.acceptTheConsents(flow);
            // With upfront payment chosen, the summary button reads Continue to the delivery
            // address and opens the upfront payment screen.
            AppStart.click(flow, "Continue to the delivery address");
            Activity upfront = AppStart.follow(flow);
            assertEquals(CmdUpfrontPaymentActivity.class, upfront.getClass());
            List<String> texts = AppStart.visibleTexts(upfront);
            assertTrue(texts.toString(), texts.containsAll(List.of("Order DRO-1 placed, tracking TRK-1001",
                    "Phone X15 256 GB: 49.00 EUR up front", "Visa", "Mastercard")));
            // The order is already stored as UNPAID before any payment is attempted.
            assertEquals("UNPAID", prolongation.getAsJsonArray("orders").get(0).getAsJsonObject().get("paymentStatus").getAsString());

            // A long press deletes a method: on this screen it records the event for the cart only.
            AppStart.find(upfront.getWindow().getDecorView(), "Mastercard").performLongClick();
            // Both saved cards for user-1 must still be in server state after the long press.
            assertEquals(2, server.state().getAsJsonObject("cards").getAsJsonArray("user-1").size());

            AppStart.click(upfront, "Visa");
            AppStart.click(upfront, "Pay");
            // Pay starts the transfer for a result. Its intent is replayed into a TransferActivity
            // that Robolectric builds, and that activity's result code is fed back to the upfront
            // screen.
            ShadowActivity.IntentForResult started = shadowOf(upfront).getNextStartedActivityForResult();
            // Takes the next intent recorded on the application shadow and discards it.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity transfer = Robolectric.buildActivity(TransferActivity.class, started.intent).setup().get();
            shadowOf(upfront).receiveResult(started.intent, shadowOf(transfer).getResultCode(), null);
            assertEquals(PaymentFeedbackErrorActivity.class, AppStart.follow(upfront).getClass());
        }
    }
}
