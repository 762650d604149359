package app.resources;

import android.view.View;

/**
 * The background of a list row's overlay.
 */
public final class OverlayBackground {

    private OverlayBackground() {
    }

    public static void apply(View overlay, ListItemStyle.ItemState state) {
        overlay.setBackgroundColor(0x80FFFFFF);
    }
}
