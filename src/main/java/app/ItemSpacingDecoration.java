/*
 * Gives each row the full spacing left and right and half of it above and below, so neighbouring
 * rows sit one full spacing apart.
 */
package app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;

/**
 * Space around the rows of a card list.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(Context context) {
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.settings_landing_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With a spacing of 16 px a row gets 16 at each side and 8 top and bottom; 15 px would
        // give 7.
        outRect.set(spacing, spacing / 2, spacing, spacing / 2);
    }
}
