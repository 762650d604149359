package com.meldalio.oneapp.payment.components.cmdupfront.items;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;
import app.resources.LanguageService;
import app.resources.ServiceFilter;

/**
 * A device of the order on the upfront payment screen: its name and what it costs up front.
 */
public class DeviceBundleItemView extends AppCompatTextView {
    public LanguageService mLanguageService;

    public DeviceBundleItemView(Context context) {
        super(context);
        // PaymentComponent's method
        ((AppComponentFactory) ComponentContainer.get()).inject(this);
    }

    public void bind(String name, ServiceFilter.Money upfront) {
        setText(getContext().getString(R.string.cmd_upfront_item, name, upfront.getAmount(), upfront.getCurrency()));
    }
}
