/*
 * Product consent screen that builds the product presenter and reads its product id from the
 * fragment arguments.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

public class ConsentProductFragment extends OnboardingBaseFragment
{
    @Override
    public void initPresenter()
    {
        ((HomeGatewayComponent) ComponentContainer.get()).inject(this);
        ((HgwComponent) mBuilder).initProductPresenter(this);
    }

    @Override
    public final String getProductId()
    {
        // Bundle.getString returns null when this key is absent from the arguments.
        return getArguments().getString("OnboardingBaseFragment.EXTRA_PRODUCT_ID");
    }
}
