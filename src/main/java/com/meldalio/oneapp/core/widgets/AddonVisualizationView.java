/*
 * A plain LinearLayout type for the add-on summary, with no behaviour of its own.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container that shows the visual summary of an add-on.
 */
public class AddonVisualizationView extends LinearLayout {

    /**
     * The standard three view constructors, so the view can be built in code or inflated from XML.
     */
    public AddonVisualizationView(Context context) {
        super(context);
    }

    public AddonVisualizationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddonVisualizationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
