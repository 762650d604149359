/*
 * Gives a row a background according to its view style, through one shared instance.
 */
package app.resources;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Gives a list row the background of its view style.
 */
public final class ItemStyler {
    public static final ItemStyler INSTANCE = new ItemStyler();

    private ItemStyler() {
    }

    public void apply(Context context, ListItemStyle.ViewStyle style, ListItemStyle.ItemState state, View view) {
        // Only WHITE sets a color; other styles, and every item state, leave the background as it
        // was.
        if (style == ListItemStyle.ViewStyle.WHITE) {
            view.setBackgroundColor(ContextCompat.getColor(context, com.meldalio.telekomme.R.color.dashboard_default));
        }
    }
}
