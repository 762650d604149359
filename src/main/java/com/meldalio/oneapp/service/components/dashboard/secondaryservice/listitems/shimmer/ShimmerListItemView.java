package com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder of a list row whose service is not known yet.
 */
public class ShimmerListItemView extends ShimmerFrameLayout {

    public ShimmerListItemView(Context context) {
        super(context);
    }

    public ShimmerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
