/*
 * Builds a vertical row of three text views in code, in the order title, value, sub-value, and
 * fills them from XML attributes when inflated. Every setter routes through one helper that sets
 * the text and hides the view when the text is null or empty, so a row with only a value shows one
 * line. The setters without the Text suffix only delegate to those with it.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import app.resources.TextSetterBootstrap;

/**
 * List row with a title on top, the value below it and a smaller sub-value as footer. Empty
 * parts are hidden.
 */
public class ListItemWithHeaderAndFooter extends LinearLayout {

    private TextView titleView;
    private TextView valueView;
    private TextView subValueView;

    public ListItemWithHeaderAndFooter(Context context) {
        super(context);
        init(null, 0);
    }

    public ListItemWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ListItemWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * The views must exist before the attributes are read, since the setters write into them; a
     * missing attribute yields null text and keeps its view hidden.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        titleView = addText();
        valueView = addText();
        subValueView = addText();
        // Only an inflated view has attributes; a row built in code starts with all three parts
        // hidden.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ListItemWithHeaderAndFooter, defStyleAttr, 0);
            setTitleText(a.getText(R.styleable.ListItemWithHeaderAndFooter_titleText));
            setValueText(a.getText(R.styleable.ListItemWithHeaderAndFooter_valueText));
            setSubValueText(a.getText(R.styleable.ListItemWithHeaderAndFooter_subValueText));
            a.recycle();
            // Runs after the TypedArray is recycled and receives the raw attribute set, not the
            // array.
            TextSetterBootstrap.apply(this, attrs);
        }
    }

    /**
     * Each part starts GONE and is appended below the previous one, so the call order in init
     * fixes the top-to-bottom order.
     */
    private TextView addText() {
        TextView view = new TextView(getContext());
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setTitleText(CharSequence text) {
        show(titleView, text);
    }

    public void setTitle(CharSequence text) {
        setTitleText(text);
    }

    public void setValueText(CharSequence text) {
        show(valueView, text);
    }

    public void setValue(CharSequence text) {
        setValueText(text);
    }

    public void setSubValueText(CharSequence text) {
        show(subValueView, text);
    }

    public void setSubValue(CharSequence text) {
        setSubValueText(text);
    }
}
