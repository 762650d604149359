/*
 * An AppEditText that in configureInput asks for a numeric password keyboard and caps the input at
 * four characters. That input type passes AppEditText's password check, so the base view also
 * shows its toggle for revealing the digits.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Card security code field: hidden digits, at most four.
 */
public class AppCvvEditText extends AppEditText {

    public AppCvvEditText(Context context) {
        super(context);
    }

    public AppCvvEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCvvEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void configureInput() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }
}
