package app.resources;

import android.content.Context;

/**
 * Router of the PIN card. The card's host moves the flow on, so it adds no routes to
 * ScreenLockBaseRouter.
 */
public final class PinSetupRouter extends ScreenLockBaseRouter implements PinSetupContract.Router {

    public PinSetupRouter(Context context) {
        super(context);
    }
}
