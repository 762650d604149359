/*
 * Runs the webshop library's checkout from cart to order against a StandInServer. Each test starts
 * the server in try-with-resources and builds a host activity with Webshop.host. A null token
 * there means a guest, and a token means a signed-in user. Each test then adds a cart item, opens
 * the checkout and fills and places the order. Results are read back from the server's state JSON,
 * the CartManager cart, local broadcasts and the visible views. After each test the main looper
 * runs for a second so started fades can finish.
 */
package com.gardavik.webshoplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gardavik.webshoplibrary.Activity.Dialogs.DialogFragmentProgressBar;
import com.gardavik.webshoplibrary.Utilities.CartManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The webshop library's checkout: its form, shipping, credit check and order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /** Lets the progress dialogs' fades end within the test that started them. */
    @After
    public void endFades() {
        // One second covers the 500 ms progress dialog fade that the guest test waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static JsonArray orders(StandInServer server) {
        return server.state().getAsJsonObject("webshop").getAsJsonArray("orders");
    }

    /**
     * Joins the visible texts under the view into one string so a test can search it for an error
     * message.
     */
    private static String error(AppCompatActivity host, int field) {
        return AppStart.visibleTexts(host.findViewById(field)).toString();
    }

    @Test
    public void guestOrderIsStoredAndTheCartEmptied() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppCompatActivity host = Webshop.host(null);
            List<String> notified = new ArrayList<>();
            // Registered before the order is placed, so any NotifyCart broadcast sent while
            // ordering is recorded.
            LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    notified.add(intent.getAction());
                }
            }, new IntentFilter("NotifyCart"));
            Webshop.addToCart("Phone Y", 299.0, false, null);
            Webshop.openCheckout(host);
            Webshop.fill(host, "Marko", "Marković", "0202985210009", "marko@example.com", "067123456", "Bulevar 5", "Nikšić");
            Webshop.placeOrder(host);

            JsonObject order = orders(server).get(0).getAsJsonObject();
            assertEquals("Marko", order.get("FirstName").getAsString());
            assertEquals("0202985210009", order.get("PersonalNumber").getAsString());
            assertEquals("Nikšić", order.get("City").getAsString());
            assertEquals(299.0, order.get("Total").getAsDouble(), 0);
            assertFalse(order.get("SimActivation").getAsBoolean());
            assertEquals("Vaša narudžba broj 1001 je kreirana.",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvOrderCompleted)).getText().toString());
            // Placing the order empties the cart kept in the CartManager singleton.
            assertTrue(CartManager.getInstance().cartModel.model.Items.isEmpty());
            // Exactly one NotifyCart broadcast arrives during the whole flow.
            assertEquals(List.of("NotifyCart"), notified);
            // The checkout fragment is gone once the order is confirmed.
            assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("CheckoutFragment"));
            // The progress dialog fades out over 500 ms, then closes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // After the 600 ms idle above, no progress dialog fragment remains.
            assertTrue(host.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragmentProgressBar));
        }
    }

    @Test
    public void signedInUsersFormIsFilledFromTheProfile() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppCompatActivity host = Webshop.host("webshop-token-ana");
            Webshop.addToCart("Phone Y", 299.0, false, null);
            Webshop.openCheckout(host);
            assertEquals("Ana", Webshop.field(host, R.id.firstNameTextView).getInputText());
            assertEquals("Njegoševa 1", Webshop.field(host, R.id.addressDeliveryEditText).getInputText());
            // The e-mail and JMBG taken from the profile cannot be edited.
            assertFalse(Webshop.field(host, R.id.emailDeliveryEditText).editText.isEnabled());
            assertFalse(Webshop.field(host, R.id.jmbgDeliveryEditView).editText.isEnabled());

            // Null arguments leave the prefilled fields as they are, so only the city changes.
            Webshop.fill(host, null, null, null, null, null, null, "Budva");
            Webshop.placeOrder(host);
            JsonObject order = orders(server).get(0).getAsJsonObject();
            // The order is tied to the profile's e-mail address, not to a typed one.
            assertEquals("ana.test@example.com", order.get("User").getAsString());
            assertEquals("0101990215005", order.get("PersonalNumber").getAsString());
            assertEquals("81000", order.get("PostalCode").getAsString());
            assertEquals("Budva", order.get("City").getAsString());
        }
    }

    @Test
    public void termsOfUseOpenFromTheCheckout() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppCompatActivity host = Webshop.host(null);
            Webshop.addToCart("Phone Y", 299.0, false, null);
            Webshop.openCheckout(host);
            // Taps the terms link by its visible text; the terms text must then be on screen.
            AppStart.click(host, "Prihvatam Uslove korišćenja");
            assertTrue(AppStart.visibleTexts(host).contains(host.getString(R.string.webshop_terms_text)));
        }
    }

    @Test
    public void invalidFieldIsShownAndNothingIsOrdered() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppCompatActivity host = Webshop.host(null);
            Webshop.addToCart("Phone Y", 299.0, false, null);
            Webshop.openCheckout(host);
            // An empty city fails the form's own check, so nothing is sent to the server.
            Webshop.fill(host, "Marko", "Marković", "0202985210009", "marko@example.com", "067123456", "Bulevar 5", "");
            Webshop.placeOrder(host);
            assertTrue(error(host, R.id.confirmButton).contains("Molim vas unesite grad!"));

            // The server refuses an e-mail address without "@"; its error shows under that field.
            Webshop.fill(host, null, null, null, "marko.example.com", null, null, "Nikšić");
            // Clicks confirm directly and idles, so the server's reply and its field error are
            // shown before the asserts.
            AppStart.click(host, "Potvrdi narudžbu");
            AppStart.idle();
            assertTrue(error(host, R.id.emailDeliveryEditText).contains("Email nije ispravan."));
            // The city error is gone once a city is given.
            assertFalse(error(host, R.id.confirmButton).contains("Molim vas unesite grad!"));
            // Neither attempt stored an order.
            assertEquals(0, orders(server).size());
        }
    }

    @Test
    public void shippingIsShownOnlyForACartWithAPrice() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppCompatActivity free = Webshop.host(null);
            Webshop.addToCart("SIM", 0, false, null);
            Webshop.openCheckout(free);
            // A cart priced 0 hides the shipping method.
            assertFalse(Webshop.shown(free.findViewById(R.id.shippingMethod)));

            AppCompatActivity priced = Webshop.host(null);
            Webshop.addToCart("Phone Y", 299.0, false, null);
            Webshop.openCheckout(priced);
            assertTrue(Webshop.shown(priced.findViewById(R.id.shippingMethod)));
        }
    }

    @Test
    public void creditCheckDecidesTheContractOrder() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // A buyer with debts fails the check, and the server refuses the contract order.
            AppCompatActivity host = Webshop.host(null);
            Webshop.addToCart("Phone X 128 GB", 499.0, true, 2);
            assertFalse(Webshop.creditCheck("1505985210007", "067555666"));
            Webshop.openCheckout(host);
            Webshop.fill(host, "Petar", "Petrović", "1505985210007", "petar@example.com", "067555666", "Obala 2", "Bar");
            Webshop.placeOrder(host);
            // The server's refusal shows under the JMBG field.
            assertTrue(error(host, R.id.jmbgDeliveryEditView).contains("Provjera kreditne sposobnosti nije prošla za ovaj JMBG."));
            assertEquals(0, orders(server).size());

            // A passed check goes with the cart: its JMBG is filled in and fixed, its phone filled in.
            AppCompatActivity passed = Webshop.host(null);
            Webshop.addToCart("Phone X 128 GB", 499.0, true, 2);
            assertTrue(Webshop.creditCheck("0101990215005", "067000001"));
            Webshop.openCheckout(passed);
            // The checked JMBG is filled in and locked, and the checked phone is filled in.
            assertEquals("0101990215005", Webshop.field(passed, R.id.jmbgDeliveryEditView).getInputText());
            assertFalse(Webshop.field(passed, R.id.jmbgDeliveryEditView).editText.isEnabled());
            assertEquals("067000001", Webshop.field(passed, R.id.contactPhoneDeliveryEditText).getInputText());

            // Without contract items the checkout shows the number that was checked.
            AppCompatActivity plain = Webshop.host(null);
            Webshop.addToCart("Phone Y", 299.0, false, null);
            assertTrue(Webshop.creditCheck("0101990215005", "067000001"));
            Webshop.openCheckout(plain);
            // With no contract item, the checked number is shown in its own row.
            assertEquals("067000001", ((TextView) plain.findViewById(R.id.creditCheckNumber)).getText().toString());
            assertTrue(Webshop.shown(plain.findViewById(R.id.llCreditCheckNumber)));
        }
    }
}
