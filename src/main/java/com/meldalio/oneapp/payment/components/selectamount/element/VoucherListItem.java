package com.meldalio.oneapp.payment.components.selectamount.element;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.meldalio.oneapp.core.data.entity.Money;

import app.resources.AmountFormatter;

/**
 * One amount a number can be topped up with, as a row to pick; a plan's row names the plan too.
 */
public class VoucherListItem extends TextView {
    public VoucherListItem(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
    }

    public void bind(String name, Money amount, OnClickListener listener) {
        CharSequence price = AmountFormatter.format(amount.getValue(), amount.getUnit());
        setText(name == null ? price : name + " – " + price);
        setOnClickListener(listener);
    }
}
