package app.resources;

import android.content.Context;

import app.resources.ConnectServicesContract.ConnectServicesRouter;

/**
 * A router with no navigation of its own. It only passes the context to BaseRouter.
 */
public final class ConnectServicesRouterImpl extends BaseRouter implements ConnectServicesRouter {
    public ConnectServicesRouterImpl(Context context) {
        super(context);
    }
}
