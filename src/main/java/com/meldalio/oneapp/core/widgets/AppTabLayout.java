/*
 * Tab strip with no behaviour of its own: each of its three constructors hands its arguments
 * unchanged to TabLayout, so code and XML layouts create it exactly as they would the library
 * class.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip.
 */
public class AppTabLayout extends TabLayout {

    public AppTabLayout(Context context) {
        super(context);
    }

    public AppTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
