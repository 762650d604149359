/*
 * Radio button with no behavior of its own: each constructor hands its arguments unchanged to the
 * matching AppCompatRadioButton constructor.
 */
package com.meldalio.oneapp.core.widgets.compoundbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The app's radio button, styled by the app's theme.
 */
public class AppRadioButton extends AppCompatRadioButton {

    public AppRadioButton(Context context) {
        super(context);
    }

    /**
     * Inflation from XML lands here, and AppCompatRadioButton supplies the default style
     * attribute.
     */
    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
