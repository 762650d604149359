/*
 * AppButton subclass that adds nothing; its three constructors forward the context, XML attributes
 * and default style attribute unchanged to the parent.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Call-to-action button.
 */
public class CtaActionButton extends AppButton {

    public CtaActionButton(Context context) {
        super(context);
    }

    public CtaActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtaActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
