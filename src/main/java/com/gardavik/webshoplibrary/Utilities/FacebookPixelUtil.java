package com.gardavik.webshoplibrary.Utilities;

import android.content.Context;
import android.util.Log;

import com.gardavik.webshoplibrary.Models.Input.CartModel;

import java.util.ArrayList;

/**
 * The purchase event for the Facebook pixel. A marketing tracker: here a plain one, which writes the
 * purchase to the log and sends nothing.
 */
public class FacebookPixelUtil {
    private final Context context;

    public FacebookPixelUtil(Context context) {
        this.context = context;
    }

    public void logPurchase(CartModel cart, String orderId, ArrayList<String> deviceNames) {
        Log.i("FacebookPixel", "Purchase " + orderId + " of " + deviceNames + " for " + cart.model.Total
                + " in " + context.getPackageName());
    }
}
