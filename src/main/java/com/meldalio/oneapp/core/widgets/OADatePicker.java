/*
 * Platform DatePicker subclass with no added behaviour; the three constructors pass the context,
 * XML attributes and default style attribute straight to DatePicker.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

/**
 * The app's date picker.
 */
public class OADatePicker extends DatePicker {

    public OADatePicker(Context context) {
        super(context);
    }

    public OADatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OADatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
