/*
 * Pairing onboarding screen that reports itself as step PAIR1 and builds the pair presenter after
 * injection. It does nothing when asked to move to the next screen.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.onboarding.components.onboardingbase.OnboardingBaseFragment;
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;

public class PairOnboardingFragment extends OnboardingBaseFragment {

    @Override
    public void initPresenter() {
        ((HomeGatewayComponent)ComponentContainer.get()).inject(this);
        ((HgwComponent) mBuilder).initPairPresenter(this);
    }

    @Override
    public HgwSetupStep getSetupStep() {
        return HgwSetupStep.PAIR1;
    }

    @Override
    public void moveToNextScreen() {
        // Empty implementation
    }
}
