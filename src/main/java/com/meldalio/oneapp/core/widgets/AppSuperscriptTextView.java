/*
 * Shows a value and its unit in one TextView, with the unit raised and drawn at half size.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A value with its unit raised after it, such as 700 with a small GB.
 */
public class AppSuperscriptTextView extends AppCompatTextView {

    public AppSuperscriptTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValueAndUnit(String value, String unit) {
        SpannableString text = new SpannableString(value + " " + unit);
        // Both spans start after the separating space, so only the unit is styled: "700" and "GB"
        // give "700 GB" with the spans over 4..6. value must not be null, because its length is
        // read.
        text.setSpan(new SuperscriptSpan(), value.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.5f), value.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
