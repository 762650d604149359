/*
 * Form button that is both an AppButton and a FormInput; setProgress reduces any number to on or
 * off loading through setLoading, so 0 and negative values both end the loading state.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import app.resources.FormInput;

/**
 * Primary form button; a progress above 0 puts it into its loading state.
 */
public class SubmitButton extends AppButton implements FormInput {

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        setLoading(progress > 0);
    }
}
