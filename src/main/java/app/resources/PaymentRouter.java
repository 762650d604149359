/*
 * Router that turns each navigation request into an intent from the menu intent factory, built
 * with the base router's context, and starts it at once. Primary opens home, secondary opens
 * top-up and loyalty opens the dashboard.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

public final class PaymentRouter extends BaseRouter implements PaymentContract3.Router {

    private final MenuIntentFactory menuIntentFactory;


    public PaymentRouter(
            Context context,
            MenuIntentFactory menuIntentFactory) {

        super(context);
        this.menuIntentFactory = menuIntentFactory;
    }

    @Override
    public void openPrimary() {
        Intent intent = menuIntentFactory.createHomeIntent(mContext);
        mContext.startActivity(intent);
    }

    @Override
    public void openSecondary() {
        Intent intent = menuIntentFactory.createTopUpIntent(mContext);
        mContext.startActivity(intent);
    }

    @Override
    public void openLoyalty() {
        Intent intent = menuIntentFactory.createDashboardIntent(mContext);
        mContext.startActivity(intent);
    }
}
