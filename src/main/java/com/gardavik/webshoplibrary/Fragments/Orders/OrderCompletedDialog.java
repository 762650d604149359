/*
 * Shows a dialog with no title bar that puts the order number into a formatted string resource and
 * closes when its OK button is tapped. The number is kept from construction until onCreate uses
 * it.
 */
package com.gardavik.webshoplibrary.Fragments.Orders;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.gardavik.webshoplibrary.R;

/** Tells the buyer that the order was placed, with its number. */
public class OrderCompletedDialog extends Dialog {
    private final String orderNumber;

    public OrderCompletedDialog(Context context, String orderNumber) {
        super(context);
        this.orderNumber = orderNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this call has
        // to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webshop_order_completed);
        ((TextView) findViewById(R.id.tvOrderCompleted)).setText(getContext().getString(R.string.webshop_order_completed, orderNumber));
        findViewById(R.id.btOrderCompletedOk).setOnClickListener(view -> dismiss());
    }
}
