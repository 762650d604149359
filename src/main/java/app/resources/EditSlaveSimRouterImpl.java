/*
 * Router for the edit screen that adds nothing to BaseRouter beyond passing its Context up.
 */
package app.resources;

import android.content.Context;

import app.resources.EditSlaveSimContract.EditSlaveSimRouter;

public final class EditSlaveSimRouterImpl extends BaseRouter implements EditSlaveSimRouter {
    public EditSlaveSimRouterImpl(Context context) {
        super(context);
    }
}
