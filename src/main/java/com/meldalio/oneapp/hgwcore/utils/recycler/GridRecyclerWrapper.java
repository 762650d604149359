/*
 * Fixes an AppRecycler to a grid layout and leaves the item type and all other behaviour to
 * subclasses.
 */
package com.meldalio.oneapp.hgwcore.utils.recycler;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GridRecyclerWrapper<T> extends AppRecycler<T> {

    public GridRecyclerWrapper(Context context) {
        super(context);
    }

    public GridRecyclerWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Final, so no subclass can report a layout type other than GRID.
     */
    @Override
    protected final LayoutType getLayoutType() {
        return LayoutType.GRID;
    }


    /**
     * Must agree with GRID above, and is final for the same reason.
     */
    @Override
    protected final boolean isLinearLayout() {
        return false;
    }
}
