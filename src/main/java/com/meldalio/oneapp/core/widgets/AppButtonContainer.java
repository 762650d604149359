package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The card at the foot of a screen that holds its buttons, one below the other.
 */
public class AppButtonContainer extends LinearLayout {

    public AppButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
