/*
 * Edits a billing address and returns it, together with a chosen payment method, to the screen
 * that started it. onCreate injects the API and navigator, wires three buttons, and adds one
 * button per payment method passed in the intent. The save and load buttons call the
 * billing-address API off the main thread. On success they put the returned address into the form
 * through show; on failure they put an error text on screen. Picking a method reads the form
 * through address() and finishes with both values; Back finishes without a result. All requests
 * live in one container that is disposed in onDestroy.
 */
package com.meldalio.oneapp.payment.components.addbillingaddress;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.R;
import app.resources.AddBillingAddressClickListener;
import app.resources.AddBillingAddressPaymentClickListener;
import app.resources.AddBillingAddressSecondClickListener;
import app.resources.AddBillingAddressThirdClickListener;
import app.resources.ApiService;
import app.resources.BillingAddress;
import app.resources.ComponentContainer;
import app.resources.PaymentComponent;
import app.resources.PaymentItem2;
import app.resources.PaymentNavigator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The billing address of a payment: saved to the user's profile, taken back from it, and handed
 * back to the payment with the payment method picked.
 */
public class AddBillingAddressActivity extends AppCompatActivity {
    /**
     * Input key for a serializable ArrayList of PaymentItem2. The other two keys are result keys,
     * set by handlePaymentItemClick.
     */
    public static final String EXTRA_PAYMENT_METHODS = "AddBillingAddressActivity.PaymentMethods";
    public static final String EXTRA_BILLING_ADDRESS = "AddBillingAddressActivity.BillingAddress";
    public static final String EXTRA_PAYMENT_METHOD = "AddBillingAddressActivity.PaymentMethod";

    public PaymentNavigator mPaymentBuilder;
    public ApiService mPaymentApi;
    /**
     * Holds the save and load subscriptions. Disposing them in onDestroy stops their callbacks
     * from touching the views of a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PaymentComponent) ComponentContainer.get()).inject(this);
        setContentView(R.layout.add_billing_address);
        findViewById(R.id.add_billing_address_save).setOnClickListener(new AddBillingAddressClickListener(this));
        findViewById(R.id.add_billing_address_back).setOnClickListener(new AddBillingAddressSecondClickListener(this));
        findViewById(R.id.add_billing_address_saved).setOnClickListener(new AddBillingAddressThirdClickListener(this));
        ArrayList<PaymentItem2> methods = (ArrayList<PaymentItem2>) getIntent().getSerializableExtra(EXTRA_PAYMENT_METHODS);
        LinearLayout list = findViewById(R.id.add_billing_address_methods);
        // A missing extra gives an empty list, so no method rows appear and the screen can only
        // save, load or go back. Each row's label is the method's toString.
        for (PaymentItem2 method : methods == null ? new ArrayList<PaymentItem2>() : methods) {
            Button row = new Button(this);
            row.setText(method.toString());
            row.setOnClickListener(new AddBillingAddressPaymentClickListener(this, method));
            list.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }

    /**
     * Built fresh from the six form fields on every call, so the address saved or returned is
     * whatever is typed at that moment, empty fields included.
     */
    private BillingAddress address() {
        return new BillingAddress().setFirstName(text(R.id.add_billing_address_first_name))
                .setLastName(text(R.id.add_billing_address_last_name)).setStreetAddress(text(R.id.add_billing_address_street))
                .setCity(text(R.id.add_billing_address_city)).setPostalCode(text(R.id.add_billing_address_postal_code))
                .setCountry(text(R.id.add_billing_address_country));
    }

    private void show(BillingAddress address) {
        ((TextView) findViewById(R.id.add_billing_address_first_name)).setText(address.getFirstName());
        ((TextView) findViewById(R.id.add_billing_address_last_name)).setText(address.getLastName());
        ((TextView) findViewById(R.id.add_billing_address_street)).setText(address.getStreetAddress());
        ((TextView) findViewById(R.id.add_billing_address_city)).setText(address.getCity());
        ((TextView) findViewById(R.id.add_billing_address_postal_code)).setText(address.getPostalCode());
        ((TextView) findViewById(R.id.add_billing_address_country)).setText(address.getCountry());
    }

    /** Saves the address to the user's profile; the form shows what was saved. */
    public static void handleClick(AddBillingAddressActivity activity) {
        // subscribeOn runs the request on the IO scheduler and observeOn delivers results on the
        // main thread. Both show and the error text need the main thread because they touch views.
        activity.disposables.add(activity.mPaymentApi.apiInterface.saveBillingAddress(activity.address())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::show, error -> ((TextView) activity.findViewById(R.id.add_billing_address_error))
                        .setText(R.string.add_billing_address_error)));
    }

    /** Back to the payment without an address. */
    public static void handleSecondClick(AddBillingAddressActivity activity) {
        activity.finish();
    }

    /** Fills the form with the address saved to the user's profile. */
    public static void handleThirdClick(AddBillingAddressActivity activity) {
        activity.disposables.add(activity.mPaymentApi.apiInterface.getBillingAddress()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::show, error -> ((TextView) activity.findViewById(R.id.add_billing_address_error))
                        .setText(R.string.add_billing_address_error)));
    }

    /** Back to the payment with the address and the payment method picked. */
    public static void handlePaymentItemClick(AddBillingAddressActivity activity, PaymentItem2 paymentMethod) {
        // The address is taken from the form, not from the last save, so unsaved edits are
        // returned too.
        activity.setResult(RESULT_OK, new Intent().putExtra(EXTRA_BILLING_ADDRESS, activity.address())
                .putExtra(EXTRA_PAYMENT_METHOD, paymentMethod));
        activity.finish();
    }
}
