package com.meldalio.oneapp.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.payment.components.cmdupfront.CmdUpfrontPaymentActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.resources.CmdHandler;
import app.resources.ServiceFilter;
import app.resources.SubmitOrderRequest;
import pl.przelewy24.p24lib.transfer.TransferActivity;
import standin.StandInServer;

/**
 * The upfront payment of an order paid after checkout. No first-commit card of the buy-contract flow
 * offers that option: the screen is opened as BuyContractRouter.applyAction opens it, for the cart
 * that the flow's device pick opened.
 */
@RunWith(RobolectricTestRunner.class)
public class CmdUpfrontPaymentTest {

    @Test
    public void theScreenPlacesTheOrderListsItsDeviceAndMethodsAndTheUnpaidPaymentShowsTheErrorFeedback() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            JsonObject prolongation = server.state().getAsJsonObject("prolongation");
            JsonObject cart = new JsonObject();
            cart.addProperty("cartId", "cart-1");
            cart.addProperty("relatedPartyId", "profile-1");
            cart.addProperty("productId", "phone-a55");
            cart.addProperty("status", "OPEN");
            prolongation.getAsJsonArray("carts").add(cart);
            ServiceFilter device = new Gson().fromJson(prolongation.getAsJsonObject("devices").get("phone-a55"), ServiceFilter.class);
            SubmitOrderRequest order = new SubmitOrderRequest("ORDER", null, null, null, null, "cart-1", "cmd-terms",
                    "profile-1", "phone-a55", "phone-a55-black", null, null);
            CmdHandler handler = new CmdHandler(device, null, "38267000001", null, null, null, null, null, null, null, null,
                    null, null, null, null, false, "cart-1");

            Activity upfront = AppStart.open(new Intent(home, CmdUpfrontPaymentActivity.class)
                    .putExtra(CmdUpfrontPaymentActivity.EXTRA_ORDER, order).putExtra(CmdUpfrontPaymentActivity.EXTRA_HANDLER, handler));
            List<String> texts = AppStart.visibleTexts(upfront);
            assertTrue(texts.toString(), texts.containsAll(List.of("Order DRO-1 placed, tracking TRK-1001",
                    "Galaxy A55 128 GB: 49.00 EUR up front", "Visa", "Mastercard")));
            assertEquals("UNPAID", prolongation.getAsJsonArray("orders").get(0).getAsJsonObject().get("paymentStatus").getAsString());

            // A long press deletes a method: on this screen it records the event for the cart only.
            AppStart.find(upfront.getWindow().getDecorView(), "Mastercard").performLongClick();
            assertEquals(2, server.state().getAsJsonObject("cards").getAsJsonArray("user-1").size());

            AppStart.click(upfront, "Visa");
            AppStart.click(upfront, "Pay");
            ShadowActivity.IntentForResult started = shadowOf(upfront).getNextStartedActivityForResult();
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity transfer = Robolectric.buildActivity(TransferActivity.class, started.intent).setup().get();
            shadowOf(upfront).receiveResult(started.intent, shadowOf(transfer).getResultCode(), null);
            assertEquals(PaymentFeedbackErrorActivity.class, AppStart.follow(upfront).getClass());
        }
    }
}
