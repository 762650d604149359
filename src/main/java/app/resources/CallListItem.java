package app.resources;

import android.view.View;

/**
 * A card of the call list screen: the layout its view is made from and how it shows itself in it.
 */
public abstract class CallListItem {

    public abstract int getLayoutId();

    public abstract void bindView(View view);
}
