/*
 * Lists top-up amounts as VoucherListItem rows, each handing its Money to the caller's consumer
 * when tapped.
 */
package com.meldalio.oneapp.payment.components.selectamount;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.payment.components.selectamount.element.VoucherListItem;

import java.util.List;
import java.util.function.Consumer;

/**
 * The amounts a number can be topped up with; picking one hands it on.
 */
public class SelectAmountView extends LinearLayout {
    public SelectAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Earlier rows are removed first; a null name makes each row show only the formatted price.
     */
    public void showAmounts(List<Money> amounts, Consumer<Money> onPicked) {
        removeAllViews();
        for (Money amount : amounts) {
            VoucherListItem item = new VoucherListItem(getContext());
            item.bind(null, amount, v -> onPicked.accept(amount));
            addView(item);
        }
    }
}
