package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view: a RecyclerView that lays its rows out in a vertical list unless the screen
 * sets another layout manager.
 */
public class AppRecycler extends RecyclerView {

    public AppRecycler(Context context) {
        this(context, null);
    }

    public AppRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
