package app.resources;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import dagger.MembersInjector;

public final class ConsentFragmentInjector implements MembersInjector<OnboardingBaseFragment> {

    /**
     * Sets the mBuilder field that subclasses cast to HgwComponent in initPresenter.
     */
    public static void injectBuilder(OnboardingBaseFragment instance, IHomeGatewayBuilder builder) {
        instance.mBuilder = builder;
    }
}
