/*
 * Force-update router. openStore has the injected factory build an intent for the router's context
 * and starts it there; any exception from startActivity reaches the caller.
 */
package app.resources;

import android.content.Context;

import app.resources.ForceUpdateContracts.ForceUpdateRouter;

public final class StoreRouter extends ContextRouter implements ForceUpdateRouter {
    protected IntentFactory intentFactory;

    public StoreRouter(Context context, IntentFactory intentFactory) {
        super(context);
        this.intentFactory = intentFactory;
    }

    @Override
    public final void openStore() {
        this.mContext.startActivity(this.intentFactory.createLauncherIntent(this.mContext));
    }
}
