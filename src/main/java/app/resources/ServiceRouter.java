/*
 * Handles navigation for the activate-addon flow: each method turns a request into an intent or
 * URL and starts it from the router's context. Activation success builds its intent through a
 * static ServiceBuilder factory and adds an analytics name derived from the product category. Back
 * starts the home intent, and offer details start the payment navigator's edit intent.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.loyaltyinterface.data.Quantity;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;

public class ServiceRouter extends BaseRouter implements ActivateAddonContract.ActivateAddonNavigator {

    protected final ServiceBuilder serviceLauncher;
    protected final MenuIntentFactory intentFactory;
    protected final PaymentNavigator productRouter;

    public ServiceRouter(Context context,
                         ServiceBuilder serviceLauncher,
                         MenuIntentFactory intentFactory,
                         PaymentNavigator productRouter) {
        super(context);
        this.serviceLauncher = serviceLauncher;
        this.intentFactory = intentFactory;
        this.productRouter = productRouter;
    }

    @Override
    public final void openActivationSuccess(
            Offer offer,
            Product product,
            String ratePlanName,
            String planPrice,
            Quantity consumption,
            Plan plan,
            String activationFee,
            String recurringFee) {
        // product must not be null, because its category is read to compute the analytics name
        // before the intent is built; the other values pass through unchanged.
        mContext.startActivity(ServiceBuilder.createActivateOfferIntent(
                mContext,
                offer,
                product,
                CategoryMapper.toAnalyticsName(product.getCategory()),
                ratePlanName,
                planPrice,
                consumption,
                plan,
                activationFee,
                recurringFee));
    }

    @Override
    public final void openLink(String titleText) {
        // openLink and openInfo both hand their argument to the base class's openUrl as is.
        openUrl(titleText);
    }

    @Override
    public final void openInfo(String targetUri) {
        openUrl(targetUri);
    }

    @Override
    public final void goBack() {
        // Back is implemented as starting the home intent from the router's context.
        Intent intent = intentFactory.createHomeIntent(mContext);
        mContext.startActivity(intent);
    }

    @Override
    public final void openOfferDetails(Product product, Offer offer) {
        Intent intent = productRouter.createEditIntent(mContext, product, offer);
        mContext.startActivity(intent);
    }
}
