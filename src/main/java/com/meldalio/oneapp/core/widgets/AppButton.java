/*
 * Builds a clickable FrameLayout that holds a centered caption TextView and a hidden indeterminate
 * ProgressBar on top of it. The caption comes from XML, with android:text preferred over the label
 * attribute, or from setText and setLabel. setLoading swaps the caption for the spinner and makes
 * performClick refuse clicks. setEnabled also dims the whole button to half opacity.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import app.resources.TextSetterBootstrap;

/**
 * Button with a caption and a loading state: while loading, the caption is hidden, a spinner is
 * shown and clicks are ignored.
 */
public class AppButton extends FrameLayout {

    public TextView textView;

    private ProgressBar progressBar;
    private boolean loading;

    public AppButton(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public AppButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    /** Creates a button styled by the given style resource. */
    public AppButton(Context context, int styleRes) {
        super(context, null, 0, styleRes);
        init(null, 0, styleRes);
    }

    private void init(AttributeSet attrs, int defStyleAttr, int styleRes) {
        setClickable(true);
        setFocusable(true);
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // The caption takes its pressed and enabled state from the frame, so state-list colors
        // follow the button as a whole.
        textView.setDuplicateParentStateEnabled(true);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        // 24dp converted to pixels and rounded; for example, a density of 2.75 gives 24 × 2.75 =
        // 66 px.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));

        // styleRes is passed as the default style resource, so the style given to the
        // style-resource constructor supplies the text when no attribute set does.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AppButton, defStyleAttr, styleRes);
        CharSequence text = a.getText(R.styleable.AppButton_android_text);
        if (text == null) {
            text = a.getText(R.styleable.AppButton_label);
        }
        a.recycle();
        if (text != null) {
            textView.setText(text);
        }
        if (attrs != null) {
            TextSetterBootstrap.apply(this, attrs);
        }
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** The caption of the button; same as {@link #setText}. */
    public void setLabel(CharSequence label) {
        setText(label);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // INVISIBLE rather than GONE keeps the caption's space in the layout, so the button does
        // not shrink to the spinner's size while loading.
        textView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // textView is null until init runs, so a call made during the superclass constructor only
        // updates the frame.
        if (textView != null) {
            textView.setEnabled(enabled);
        }
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public boolean performClick() {
        // Returning false without calling super means no click listener runs while the button is
        // loading or disabled.
        if (loading || !isEnabled()) {
            return false;
        }
        return super.performClick();
    }
}
