/*
 * Builds a horizontal row in code: a label that takes the spare width and a wrap-content button on
 * its right, both centred vertically. A button click is forwarded as a click of the row itself, so
 * one listener set on the row serves both. Text comes from the two XML attributes or from the two
 * setters.
 */
package com.meldalio.oneapp.service.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.telekomme.R;

import app.resources.TextSetterBootstrap;

/**
 * Row with a text label on the left and a button on the right. A click on the row goes to its
 * click listener, so does a click on the button.
 */
public class ButtonRowView extends LinearLayout {

    private TextView labelView;
    private AppButton button;

    public ButtonRowView(Context context) {
        super(context);
        init(null, 0);
    }

    public ButtonRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ButtonRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        labelView = new TextView(getContext());
        // Width 0 with weight 1 lets the label fill whatever the button leaves, so a long label
        // wraps instead of pushing the button off the row.
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        button = new AppButton(getContext());
        // performClick runs the row's own OnClickListener, so callers attach their listener to the
        // row, not to the button.
        button.setOnClickListener(v -> performClick());
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A row created from code has no attributes, so both texts stay unset until the setters
        // run.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonRowView, defStyleAttr, 0);
            setLabelText(a.getText(R.styleable.ButtonRowView_label_text));
            setButtonText(a.getText(R.styleable.ButtonRowView_button_text));
            // The TypedArray is recycled once both texts are read and must not be touched
            // afterwards.
            a.recycle();
            TextSetterBootstrap.apply(this, attrs);
        }
    }

    public void setLabelText(CharSequence text) {
        labelView.setText(text);
    }

    /** Sets the button caption; an empty caption hides the button. */
    public void setButtonText(CharSequence text) {
        button.setText(text);
        // GONE rather than INVISIBLE frees the button's width, so the weighted label then spans
        // the whole row; null counts as empty here.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
