package com.meldalio.oneapp.payment.components.companyvatinvoice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.resources.ComponentContainer;
import app.resources.PaymentComponent;
import app.resources.PaymentNavigator;

/**
 * The card of a company payment's VAT invoice data, with the payment builder injected.
 */
public class CompanyVatInvoiceView extends LinearLayout {
    public PaymentNavigator mBuilder;

    public CompanyVatInvoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((PaymentComponent) ComponentContainer.get()).inject(this);
    }
}
