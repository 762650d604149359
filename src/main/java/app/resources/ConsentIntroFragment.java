/*
 * Intro consent screen. It injects itself first because mBuilder is cast and used right after, so
 * it must already be set.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

public class ConsentIntroFragment extends OnboardingBaseFragment
{
    @Override
    public void initPresenter()
    {
        ((HomeGatewayComponent) ComponentContainer.get()).inject(this);
        ((HgwComponent) mBuilder).initInfoPresenter(this);
    }
}
