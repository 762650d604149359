/*
 * Pair consent screen. It injects itself first so that mBuilder is set before it builds the pair
 * presenter through it.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

public class ConsentPairFragment extends OnboardingBaseFragment
{
    @Override
    public void initPresenter()
    {
        ((HomeGatewayComponent) ComponentContainer.get()).inject(this);
        ((HgwComponent) mBuilder).initPairPresenter(this);
    }

}
