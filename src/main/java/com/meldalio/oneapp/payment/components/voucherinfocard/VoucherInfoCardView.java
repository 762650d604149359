/*
 * Shows a vertical card that stays hidden until filled, with a result line above a balance line.
 * Either show call sets its own line and makes the whole card visible.
 */
package com.meldalio.oneapp.payment.components.voucherinfocard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The result of a top-up made at once: what was added to which number, and its balance now.
 */
public class VoucherInfoCardView extends LinearLayout {
    private final TextView result;
    private final TextView balance;

    public VoucherInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The card starts GONE so it takes no space until a result or balance arrives; if only one
        // show call runs, the other line stays empty.
        setVisibility(View.GONE);
        result = new TextView(context);
        addView(result);
        balance = new TextView(context);
        addView(balance);
    }

    public void showResult(CharSequence text) {
        result.setText(text);
        setVisibility(View.VISIBLE);
    }

    public void showBalance(CharSequence text) {
        balance.setText(text);
        setVisibility(View.VISIBLE);
    }
}
