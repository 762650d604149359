/*
 * Stand-in for the MoEngage SDK's class MoERatingBar, written from the callers in src/main/java:
 * a rating widget whose value is read with getRating().
 */
package com.moengage.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class MoERatingBar extends RatingBar {

    public MoERatingBar(Context context) {
        super(context);
    }

    public MoERatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
