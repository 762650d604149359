/*
 * Service list router that adds nothing of its own; it only hands the Context to BaseRouter.
 */
package app.resources;

import android.content.Context;

public final class ServiceListRouterImpl extends BaseRouter implements ServiceListHostContract.Router {

    public ServiceListRouterImpl(Context context) {
        super(context);
    }

}
