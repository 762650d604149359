package com.meldalio.oneapp.service.elements;

import android.content.Context;
import android.widget.TextView;

import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;

import java.io.Serializable;

import app.R;

/**
 * A confirmed tariff order on the success screen: its offer and whether it went through.
 */
public class TariffConfirmSuccessCompletedListItemView extends TextView {

    /** The order with the name of the service it is for (null when the profile holds none). */
    public static class Item implements Serializable {
        public final TariffConfirmResponse.Order order;
        public final String name;

        public Item(TariffConfirmResponse.Order order, String name) {
            this.order = order;
            this.name = name;
        }
    }

    public TariffConfirmSuccessCompletedListItemView(Context context) {
        super(context);
    }

    public void bind(Item item) {
        boolean success = item.order.getCompletion() != null && item.order.getCompletion().isSuccess();
        setText(getContext().getString(success ? R.string.tariff_confirm_order_done : R.string.tariff_confirm_order_failed, item.order.getOfferId()));
    }
}
