package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's switch. With {@link #setPreventDefaultStateChange} true a tap does not flip the
 * switch by itself: the screen sets the checked state, for example once a change is confirmed.
 */
public class AppSwitch extends SwitchCompat {
    private boolean preventDefaultStateChange;

    public AppSwitch(Context context) {
        super(context);
    }

    public AppSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getPreventDefaultStateChange() {
        return preventDefaultStateChange;
    }

    public void setPreventDefaultStateChange(boolean preventDefaultStateChange) {
        this.preventDefaultStateChange = preventDefaultStateChange;
    }

    @Override
    public void toggle() {
        if (!preventDefaultStateChange) {
            super.toggle();
        }
    }
}
