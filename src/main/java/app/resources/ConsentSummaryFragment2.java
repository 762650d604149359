/*
 * Summary consent screen. It injects itself so mBuilder is set, then asks the builder for the
 * summary presenter.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

public class ConsentSummaryFragment2 extends OnboardingBaseFragment
{
    @Override
    public void initPresenter()
    {
        ((HomeGatewayComponent) ComponentContainer.get()).inject(this);
        ((HgwComponent) mBuilder).initSummaryPresenter(this);
    }

}
