/*
 * Navigator for the add-on screen that turns each exit into an Intent from the MenuIntentFactory
 * and starts it on the mContext held by BaseRouter.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

public final class AddonNavigator extends BaseRouter implements AddonContract.Navigator {
    protected final MenuIntentFactory intentFactory;

    public AddonNavigator(Context context, MenuIntentFactory menuIntentFactory) {
        super(context);
        this.intentFactory = menuIntentFactory;
    }

    @Override
    public final void openDetails() {
        // openDetails starts whatever createHomeIntent builds, and openHelp starts whatever
        // createDashboardIntent builds.
        Intent createHomeIntent = this.intentFactory.createHomeIntent(this.mContext);
        this.mContext.startActivity(createHomeIntent);
    }

    @Override
    public final void openHelp() {
        Intent createDashboardIntent = this.intentFactory.createDashboardIntent(this.mContext);
        this.mContext.startActivity(createDashboardIntent);
    }
}
