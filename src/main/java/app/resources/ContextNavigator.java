package app.resources;

import android.content.Context;

/**
 * Base of the routers that navigate from the context of their screen; as {@link BaseRouter}.
 */
public class ContextNavigator extends BaseRouter {

    public ContextNavigator(Context context) {
        super(context);
    }
}
