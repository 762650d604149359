package com.gardavik.webshoplibrary;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The webshop library's example (the README's command for it): a guest puts a phone on contract in
 * the cart, passes the credit check, fills the checkout and places the order against the stand-in
 * server, which prints what it stored.
 */
@RunWith(RobolectricTestRunner.class)
public class WebshopExample {

    @Test
    public void checkout() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppCompatActivity host = Webshop.host(null);
            Webshop.addToCart("Phone X 128 GB", 499.0, true, 1);
            System.out.println("Credit check for 0101990215005 passed: " + Webshop.creditCheck("0101990215005", "067000001"));
            Webshop.openCheckout(host);
            Webshop.fill(host, "Ana", "Test", null, "ana.test@example.com", null, "Njegoševa 1", "Podgorica");
            Webshop.placeOrder(host);
            Dialog done = ShadowDialog.getLatestDialog();
            System.out.println("Checkout: " + ((TextView) done.findViewById(R.id.tvOrderCompleted)).getText());
            System.out.println("Stored: " + server.state().getAsJsonObject("webshop").get("orders"));
        }
    }
}
