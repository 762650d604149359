/*
 * Screen lock router that adds nothing to BaseRouter except a constructor taking a context.
 */
package app.resources;

import android.content.Context;

public class ScreenLockBaseRouter extends BaseRouter implements ScreenLockContracts.ScreenLockRouter {
    public ScreenLockBaseRouter(Context context) {
        super(context);
    }
}
