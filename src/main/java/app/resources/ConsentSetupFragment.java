/*
 * Setup consent screen. After injecting itself, it builds the same product presenter that
 * ConsentProductFragment uses, but keeps the base product id lookup.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

public class ConsentSetupFragment extends OnboardingBaseFragment
{
    @Override
    public void initPresenter()
    {
        ((HomeGatewayComponent) ComponentContainer.get()).inject(this);
        ((HgwComponent) mBuilder).initProductPresenter(this);
    }
}
