/*
 * Builds a vertical card from three children made in code, the contact view, the amount text and
 * the method text, all of which bind fills in one call.
 */
package com.meldalio.oneapp.payment.components.topupsummarycard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;

import app.resources.AmountFormatter;

/**
 * The summary of a top-up before it is made: the number (or its contact), the amount and the
 * payment method.
 */
public class TopupSummaryCard extends LinearLayout {
    private final ContactDisplayView contact;
    private final TextView amount;
    private final TextView method;

    public TopupSummaryCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contact = new ContactDisplayView(context);
        addView(contact);
        amount = new TextView(context);
        addView(amount);
        method = new TextView(context);
        addView(method);
    }

    public void bind(ContactDisplayView.ContactInfo number, Money total, String methodLabel) {
        contact.bind(number, null);
        // The amount text comes from AmountFormatter with the Money's value and unit, so total
        // must not be null; the contact view gets null as the second argument of its own bind.
        amount.setText(AmountFormatter.format(total.getValue(), total.getUnit()));
        method.setText(methodLabel);
    }
}
