/*
 * Toolbar whose content comes from its own layout, which holds a title view and a close button.
 * Title and navigation calls go to those views, which are looked up through a per-id cache. The
 * Toolbar constructor can set a title before init inflates the layout, so that title waits in
 * pendingTitle until init applies it.
 */
package com.meldalio.oneapp.core.widgets.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.meldalio.telekomme.R;

import app.resources.TextSetterBootstrap;

/**
 * Header of a full-height bottom sheet: a title and a close button. The navigation listener is
 * the close button's; without a listener the button is hidden.
 */
public class AppFullBottomSheetToolbar extends Toolbar {

    private SparseArray<View> childCache;
    /**
     * Declared without an initializer, because an initializer would run after the Toolbar
     * constructor and erase a title kept during it.
     */
    private CharSequence pendingTitle;

    public AppFullBottomSheetToolbar(Context context) {
        super(context);
        init(null);
    }

    public AppFullBottomSheetToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AppFullBottomSheetToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.toolbar_full_bottom_sheet, this);
        setContentInsetsAbsolute(0, 0);
        // The close button starts hidden, and setNavigationOnClickListener shows it once a
        // listener is given.
        findCachedChildView(R.id.toolbar_close).setVisibility(View.GONE);
        if (pendingTitle != null) {
            setTitle(pendingTitle);
        }
        if (attrs != null) {
            TextSetterBootstrap.apply(this, attrs);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView titleView = findChildViewById(R.id.toolbar_title);
        if (titleView == null) {
            // Toolbar's constructor sets the XML title before the content exists.
            pendingTitle = title;
            return;
        }
        pendingTitle = null;
        titleView.setText(title);
        requestLayout();
    }

    @Override
    public CharSequence getTitle() {
        TextView titleView = findChildViewById(R.id.toolbar_title);
        // Before inflation, the title kept for later is returned instead.
        return titleView != null ? titleView.getText() : pendingTitle;
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        ImageView close = findChildViewById(R.id.toolbar_close);
        close.setOnClickListener(listener);
        // Passing null clears the listener and hides the button again.
        close.setVisibility(listener != null ? View.VISIBLE : View.GONE);
    }

    /** findViewById that remembers each child it found. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findChildViewById(int id) {
        return (T) findCachedChildView(id);
    }

    public View findCachedChildView(int id) {
        // Created on first use, which can happen inside the Toolbar constructor, before any field
        // initializer would have run.
        if (childCache == null) {
            childCache = new SparseArray<>();
        }
        View view = childCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // Misses are not cached, so an id looked up before inflation, as the title is, can
            // still be found on a later call.
            if (view != null) {
                childCache.put(id, view);
            }
        }
        return view;
    }
}
