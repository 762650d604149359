/*
 * Stacks a hidden label, a single-line AutoCompleteTextView and a hidden error line vertically,
 * and shows the label and the error only while they hold text. The Countdown methods keep the
 * given RuleSet in a field and read the input text back through getValue. Text watchers are passed
 * straight to the inner input, so callers can react to typing without reaching into the layout.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.resources.Countdown;
import app.resources.RuleSet;

/**
 * Labelled text field that offers suggestions from an adapter while typing: a label above the
 * input and an error line below it.
 */
public class AppAutoCompleteText extends LinearLayout implements Countdown {
    protected TextView labelView;
    protected AutoCompleteTextView input;
    protected TextView errorView;
    private RuleSet rules;

    public AppAutoCompleteText(Context context) {
        super(context);
        init();
    }

    public AppAutoCompleteText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppAutoCompleteText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds the three children in display order. Each constructor runs this once, and every other
     * method relies on these fields being set.
     */
    private void init() {
        setOrientation(VERTICAL);
        Context context = getContext();
        labelView = new TextView(context);
        labelView.setVisibility(View.GONE);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input = new AutoCompleteTextView(context);
        input.setSingleLine(true);
        // A threshold of 1 opens the suggestions after the first typed character rather than the
        // default two.
        input.setThreshold(1);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        errorView = new TextView(context);
        errorView.setTextColor(0xFFD32F2F);
        errorView.setVisibility(View.GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLabel(CharSequence label) {
        labelView.setText(label);
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    public void setHint(CharSequence hint) {
        input.setHint(hint);
    }

    /**
     * Sets the text without opening the suggestions for it.
     */
    public void setText(CharSequence text) {
        input.setText(text, false);
    }

    /**
     * The suggestions; the list narrows to the entries matching what has been typed.
     */
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        // The bound T extends ListAdapter & Filterable matches what
        // AutoCompleteTextView.setAdapter accepts, so a plain ListAdapter without a filter does
        // not compile here.
        input.setAdapter(adapter);
    }

    @Override
    public Countdown setRules(RuleSet rules) {
        this.rules = rules;
        return this;
    }

    @Override
    public Countdown createInput(RuleSet rules) {
        // Delegates to setRules, so both calls only store the RuleSet and return this view.
        return setRules(rules);
    }

    @Override
    public RuleSet getRules() {
        return rules;
    }

    @Override
    public String getValue() {
        CharSequence text = input.getText();
        // Returns an empty string rather than null, so callers can compare or trim the value
        // without a null check.
        return text == null ? "" : text.toString();
    }

    @Override
    public void setError(CharSequence error) {
        errorView.setText(error);
        // A null or empty error hides the line so that it takes no space; for example,
        // setError("") after the input is corrected clears it.
        errorView.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        input.removeTextChangedListener(watcher);
    }
}
