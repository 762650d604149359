/*
 * Gives BaseRouter a ScreenRouter type and passes the context straight through.
 */
package app.resources;

import android.content.Context;

import app.resources.ScreenContracts.ScreenRouter;

public class ContextRouter extends BaseRouter implements ScreenRouter {
    public ContextRouter(Context context) {
        super(context);
    }
}
