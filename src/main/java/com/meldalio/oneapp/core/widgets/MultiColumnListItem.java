/*
 * Lays out a horizontal row of two equal-width vertical columns in code, the left aligned to the
 * start and the right to the end, and places five text views in them: two on the left, three on
 * the right. Texts come from XML attributes when inflated or from setters later; every setter goes
 * through one helper that hides its view whenever the text is null or empty. The setters without
 * the Text suffix only delegate to those with it.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import app.resources.TextSetterBootstrap;

/**
 * Two-column list row: value and sub-value on the left; a small label, the value and a sub-value
 * right-aligned on the right. Empty parts are hidden.
 */
public class MultiColumnListItem extends LinearLayout {

    private TextView leftValueView;
    private TextView leftSubvalueView;
    private TextView rightValueLabelView;
    private TextView rightValueView;
    private TextView rightSubvalueView;

    public MultiColumnListItem(Context context) {
        super(context);
        init(null, 0);
    }

    public MultiColumnListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MultiColumnListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        LinearLayout left = column(Gravity.START);
        LinearLayout right = column(Gravity.END);
        // Width 0 with weight 1 on both columns splits the row's width evenly, for example 360 px
        // into 180 px per side, whatever the texts hold.
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        leftValueView = addText(left, Gravity.START);
        leftSubvalueView = addText(left, Gravity.START);
        // Views in a column stack in the order added: on the right the label sits above the value,
        // which sits above the sub-value.
        rightValueLabelView = addText(right, Gravity.END);
        rightValueView = addText(right, Gravity.END);
        rightSubvalueView = addText(right, Gravity.END);
        // Attributes exist only when inflated from XML; a row built in code starts with all five
        // parts hidden until a setter is called.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MultiColumnListItem, defStyleAttr, 0);
            setLeftValueText(a.getText(R.styleable.MultiColumnListItem_leftValueText));
            setLeftSubvalueText(a.getText(R.styleable.MultiColumnListItem_leftSubvalueText));
            setRightValueLabelText(a.getText(R.styleable.MultiColumnListItem_rightValueLabelText));
            setRightValueText(a.getText(R.styleable.MultiColumnListItem_rightValueText));
            setRightSubvalueText(a.getText(R.styleable.MultiColumnListItem_rightSubvalueText));
            a.recycle();
            TextSetterBootstrap.apply(this, attrs);
        }
    }

    private LinearLayout column(int gravity) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(gravity);
        return column;
    }

    /**
     * Gravity is set on each text as well as on its column, because the text view fills the
     * column's width and only its own gravity aligns wrapped text to that side.
     */
    private TextView addText(LinearLayout column, int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(gravity);
        view.setVisibility(View.GONE);
        column.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Null and empty text both hide the view, so clearing a part collapses its space instead of
     * leaving a blank line.
     */
    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setLeftValueText(CharSequence text) {
        show(leftValueView, text);
    }

    public void setLeftValue(CharSequence text) {
        setLeftValueText(text);
    }

    public void setLeftSubvalueText(CharSequence text) {
        show(leftSubvalueView, text);
    }

    public void setLeftSubvalue(CharSequence text) {
        setLeftSubvalueText(text);
    }

    public void setRightValueLabelText(CharSequence text) {
        show(rightValueLabelView, text);
    }

    public void setRightValueLabel(CharSequence text) {
        setRightValueLabelText(text);
    }

    public void setRightValueText(CharSequence text) {
        show(rightValueView, text);
    }

    public void setRightValue(CharSequence text) {
        setRightValueText(text);
    }

    public void setRightSubvalueText(CharSequence text) {
        show(rightSubvalueView, text);
    }

    public void setRightSubvalue(CharSequence text) {
        setRightSubvalueText(text);
    }
}
