/*
 * Builds, in code, a vertical pair of a Button and an error TextView below it, reading the
 * button's label from the android:text XML attribute. Callers attach a click listener and show
 * errors by setting the text and making the error view visible, which are two separate calls.
 */
package com.gardavik.webshoplibrary.Utilities.Buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardavik.webshoplibrary.Listeners.IButtonValidationListener;

/** A form's submit button (android:text is its label) with the form's error shown under it. */
public class ValidationButton extends LinearLayout {
    private final Button button;
    private final TextView errorText;

    public ValidationButton(Context context) {
        this(context, null);
    }

    public ValidationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        button = new Button(context);
        // Only android:text is read. With no attrs, as from the one-argument constructor, getText
        // returns null and the button has no label. recycle returns the pooled TypedArray.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        button.setText(values.getText(0));
        values.recycle();
        errorText = new TextView(context);
        errorText.setTextColor(0xFFD32F2F);
        errorText.setVisibility(GONE);
        addView(button);
        addView(errorText);
    }

    public void addButtonLisener(IButtonValidationListener listener) {
        // A view holds only one click listener, so each call replaces the one before.
        button.setOnClickListener(view -> listener.btnClick());
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    /**
     * Only empties the text; the view stays visible or hidden as it was.
     */
    public void clearErrorText() {
        errorText.setText("");
    }

    public void errorTextViewVisibility(int visibility) {
        errorText.setVisibility(visibility);
    }
}
