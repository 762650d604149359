/*
 * Text view for a service chip with no behavior of its own: each constructor forwards its
 * arguments unchanged to AppCompatTextView.
 */
package com.meldalio.oneapp.core.widgets.servicechipview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text chip naming a service.
 */
public class AppServiceChipTextView extends AppCompatTextView {

    public AppServiceChipTextView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML lands here, and AppCompatTextView supplies the default style attribute.
     */
    public AppServiceChipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppServiceChipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
