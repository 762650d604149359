package app.resources;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the dashboard's list rows: a row names its animated and text views and its view type.
 */
public abstract class BaseListItemView extends FrameLayout {

    public BaseListItemView(Context context) {
        super(context);
    }

    public abstract List<View> getAnimatedViews();

    public abstract List<View> getTextViews();

    public abstract int getViewType();

    /**
     * Clears the row's texts and animations, so that a row bound again keeps nothing of its last
     * binding.
     */
    protected void resetView() {
        clearViews(this);
        for (View view : getTextViews()) {
            if (view instanceof TextView) {
                ((TextView) view).setText(null);
            }
        }
    }

    /**
     * Stops the animations of the row's animated views before a new state is drawn.
     */
    protected void clearViews(View row) {
        for (View view : getAnimatedViews()) {
            view.clearAnimation();
        }
    }
}
