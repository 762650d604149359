package com.meldalio.oneapp.payment.components.selectplan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.payment.api.response.TopUpOffers;
import com.meldalio.oneapp.payment.components.selectamount.element.VoucherListItem;

import java.util.List;
import java.util.function.Consumer;

/**
 * The prepaid plans a number can be topped up with, each with its price; picking one tops up its
 * price.
 */
public class SelectPlanView extends LinearLayout {
    public SelectPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showPlans(List<TopUpOffers.Plan> plans, Consumer<Money> onPicked) {
        removeAllViews();
        for (TopUpOffers.Plan plan : plans) {
            VoucherListItem item = new VoucherListItem(getContext());
            item.bind(plan.getName(), plan.getPrice(), v -> onPicked.accept(plan.getPrice()));
            addView(item);
        }
    }
}
