package com.gardavik.webshoplibrary;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gardavik.webshoplibrary.Fragments.CheckoutFragment;
import com.gardavik.webshoplibrary.Models.CartItemModel;
import com.gardavik.webshoplibrary.Models.Input.CartModel;
import com.gardavik.webshoplibrary.Services.Client.ApiClient;
import com.gardavik.webshoplibrary.Services.Interface.ICartService;
import com.gardavik.webshoplibrary.Utilities.CartManager;
import com.gardavik.webshoplibrary.Utilities.EditText.ValidateTextView;
import com.gardavik.webshoplibrary.Utilities.GlobalEnvironment;
import com.gardavik.webshoplibrary.Utilities.WebShopLibrary;
import com.meldalio.oneapp.AppStart;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * The webshop library as an app hosts it: set up against the stand-in server, a screen with the
 * tabcontent container its fragments open in, and a cart. No first-commit screen opens the library.
 */
final class Webshop {
    private Webshop() {
    }

    /** Sets the library up for a signed-in user's token, or a guest (null), and returns a host screen. */
    static AppCompatActivity host(String userToken) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String server = "http://localhost:" + StandInServer.PORT + "/";
        WebShopLibrary.init(host, new GlobalEnvironment(server, server + "images/"));
        WebShopLibrary.userToken = userToken;
        ApiClient.init(OkHttpClient.Builder::new);
        FrameLayout content = new FrameLayout(host);
        content.setId(R.id.tabcontent);
        host.setContentView(content);
        CartManager.getInstance().initCart();
        return host;
    }

    /** Puts a product in the cart. */
    static void addToCart(String name, double price, boolean contract, Integer postpaidUserType) {
        CartItemModel item = new CartItemModel();
        item.ProductId = 101;
        item.Name = name;
        item.Price = price;
        item.ContractRelated = contract;
        item.PostpaidUserType = postpaidUserType;
        CartManager.getInstance().cartModel.model.Items.add(item);
    }

    /** Checks the buyer's credit for the cart, as the cart screen does; a check that passes goes with the cart. */
    static boolean creditCheck(String jmbg, String phone) throws Exception {
        CartModel cart = CartManager.getInstance().cartModel;
        cart.model.CreditCheckJmbg = jmbg;
        cart.model.CreditCheckPhone = phone;
        Boolean passed = ApiClient.getClient().create(ICartService.class).creditCheckForOrderNoToken(cart).execute().body().Result;
        if (!passed) {
            cart.model.CreditCheckJmbg = null;
            cart.model.CreditCheckPhone = null;
        }
        return passed;
    }

    /** Opens the checkout of the cart in the host's tabcontent. */
    static CheckoutFragment openCheckout(AppCompatActivity host) throws InterruptedException {
        CheckoutFragment checkout = CheckoutFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(R.id.tabcontent, checkout, "CheckoutFragment").commit();
        AppStart.idle();
        return checkout;
    }

    static ValidateTextView field(AppCompatActivity host, int id) {
        return host.findViewById(id);
    }

    /** Fills the checkout's fields, in the order first name, last name, JMBG, email, phone, address, city; null leaves one as it is. */
    static void fill(AppCompatActivity host, String... values) {
        int[] ids = {R.id.firstNameTextView, R.id.lastNameTextView, R.id.jmbgDeliveryEditView, R.id.emailDeliveryEditText,
                R.id.contactPhoneDeliveryEditText, R.id.addressDeliveryEditText, R.id.cityDeliveryEditText};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                field(host, ids[i]).editText.setText(values[i]);
            }
        }
    }

    /** Accepts the terms and confirms the order, and waits for the answer. */
    static void placeOrder(AppCompatActivity host) throws InterruptedException {
        host.findViewById(R.id.termsCheckBox).performClick();
        AppStart.click(host, "Potvrdi narudžbu");
        AppStart.idle();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
