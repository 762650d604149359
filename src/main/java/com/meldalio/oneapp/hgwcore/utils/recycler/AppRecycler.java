package com.meldalio.oneapp.hgwcore.utils.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A home gateway list of items of type T, laid out as its subclass says: in a list, or in a grid
 * of two columns.
 */
public abstract class AppRecycler<T> extends com.meldalio.oneapp.core.widgets.AppRecycler {

    public AppRecycler(Context context) {
        this(context, null);
    }

    public AppRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isLinearLayout() && getLayoutType() == LayoutType.GRID) {
            setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

    protected abstract LayoutType getLayoutType();

    protected abstract boolean isLinearLayout();
}
