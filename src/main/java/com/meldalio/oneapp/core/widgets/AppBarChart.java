/*
 * A bare View subclass: the three constructors pass their arguments straight to View, and it adds
 * no drawing, measuring or state of its own.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar chart view.
 */
public class AppBarChart extends View {

    public AppBarChart(Context context) {
        super(context);
    }

    public AppBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
