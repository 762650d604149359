/*
 * Router for the activation flow that implements ActivationContract.Router by inheriting
 * everything from ServiceRouter, to which its constructor passes all four dependencies.
 */
package app.resources;

import android.content.Context;

public final class ActivateAddonPresenter extends ServiceRouter implements ActivationContract.Router {
    public ActivateAddonPresenter(Context context, ServiceBuilder serviceBuilder, MenuIntentFactory menuIntentFactory, PaymentNavigator paymentNavigator) {
        super(context, serviceBuilder, menuIntentFactory, paymentNavigator);
    }
}
