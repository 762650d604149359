/*
 * Sets a view's height in pixels through its layout parameters, keeping whatever width they
 * already have.
 */
package app;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets view heights in code.
 */
public final class ViewHeightUtil {

    private ViewHeightUtil() {
    }

    /**
     * @param heightPx height in pixels
     */
    public static void setHeight(View view, int heightPx) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view with no layout parameters yet gets new ones whose width matches its parent.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
        } else {
            params.height = heightPx;
        }
        // Setting the parameters again makes the view lay itself out anew.
        view.setLayoutParams(params);
    }
}
