/*
 * A LinearLayout that caps its measured width at mMaxWidth pixels when that value is positive.
 */
package com.meldalio.oneapp.core.utils.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that never grows wider than its maximum width (in pixels); 0 means no limit.
 */
public class MaxWidthLinearLayout extends LinearLayout {

    private int mMaxWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Re-layout is requested only when the value actually changes.
     */
    public void setMMaxWidth(int maxWidth) {
        if (mMaxWidth != maxWidth) {
            mMaxWidth = maxWidth;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxWidth > 0) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            // With max 300: UNSPECIFIED becomes AT_MOST 300, AT_MOST 500 becomes AT_MOST 300 and
            // EXACTLY 500 becomes EXACTLY 300; AT_MOST 200 is left as it is.
            if (mode == MeasureSpec.UNSPECIFIED || size > mMaxWidth) {
                int newMode = mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, newMode);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
