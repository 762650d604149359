/*
 * Stacks a hidden label, a Spinner, an empty-text line and a hidden error line vertically, and
 * reads the label, error and empty text from XML. updateEmptyState uses the Spinner's adapter to
 * decide whether the Spinner or the empty text is visible. A DataSetObserver registered on that
 * adapter calls it again whenever the data changes or is invalidated, so the two views switch as
 * items appear or disappear.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import app.resources.TextSetterBootstrap;

/**
 * Labelled drop-down: label, the selection list, an error line, and an empty text shown instead
 * of the list while it has no items.
 */
public class AppSpinner extends LinearLayout {

    private TextView labelView;
    private Spinner spinner;
    private TextView emptyView;
    private TextView errorView;
    /**
     * The adapter that adapterObserver is currently registered on, kept so the observer can be
     * unregistered when the Spinner's adapter changes.
     */
    private SpinnerAdapter observedAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onInvalidated() {
            updateEmptyState();
        }
    };

    public AppSpinner(Context context) {
        super(context);
        init(null, 0);
    }

    public AppSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AppSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        Context context = getContext();
        labelView = new TextView(context);
        labelView.setVisibility(View.GONE);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner = new Spinner(context);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emptyView = new TextView(context);
        // Starts visible with no text; updateEmptyState at the end of init sets its real
        // visibility.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        errorView = new TextView(context);
        errorView.setTextColor(0xFFD32F2F);
        errorView.setVisibility(View.GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppSpinner, defStyleAttr, 0);
            setLabel(a.getText(R.styleable.AppSpinner_label));
            setError(a.getText(R.styleable.AppSpinner_error));
            setEmptyText(a.getText(R.styleable.AppSpinner_emptyText));
            a.recycle();
            TextSetterBootstrap.apply(this, attrs);
        }
        // Runs with or without attributes so that the initial state matches the adapter. The
        // adapter is still null here, so the Spinner starts hidden.
        updateEmptyState();
    }

    public void setLabel(CharSequence label) {
        labelView.setText(label);
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    /** Shows the error below the list; null or empty hides it. */
    public void setError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
    }

    /** Same as {@link #setError}. */
    public void setErrorText(CharSequence error) {
        setError(error);
    }

    public void setEmptyText(CharSequence emptyText) {
        emptyView.setText(emptyText);
        updateEmptyState();
    }

    private void updateEmptyState() {
        SpinnerAdapter adapter = spinner.getAdapter();
        // Moves the observer when the Spinner's adapter has changed since the last call, so at
        // most one adapter is observed and a replaced adapter stops calling back.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterDataSetObserver(adapterObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(adapterObserver);
            }
        }
        // Having no adapter counts as empty. The empty text shows only when the list is empty and
        // some empty text is set, so with no empty text a list without items hides both views.
        boolean empty = adapter == null || adapter.getCount() == 0;
        spinner.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty && !TextUtils.isEmpty(emptyView.getText()) ? View.VISIBLE : View.GONE);
    }
}
