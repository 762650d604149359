/*
 * Onboarding presenter for the plug setup step. It supplies its title, subtitle and button
 * resources and returns 0 for the hint. Opening the plug screen is done by emitting step PLUG1 on
 * the home gateway stream rather than by navigating directly.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;

public final class PlugSetupPresenter extends BaseOnboardingPresenter
{
    private final IHomeGatewayStream stream;

    public PlugSetupPresenter(final SetupStepContract.PresenterFactory presenterFactory, final LanguageService languageService, final IHomeGatewayStream stream)
    {
        super(presenterFactory, languageService);
        this.stream = stream;
    }

    @Override
    public final int getSubtitleRes()
    {
        return R.string.setup_plug_txt2;
    }

    @Override
    public final int getButtonRes()
    {
        return R.string.setup_plug_pair_btn;
    }

    @Override
    public final int getHintRes()
    {
        return 0;
    }

    @Override
    public final int getTitleRes()
    {
        return R.drawable.setup_plug_title;
    }

    @Override
    public final void openPlugScreen()
    {
        // The stream is this presenter's only way to trigger the next screen; it holds no router.
        stream.emitSetupGatewayScreen(HgwSetupStep.PLUG1);
    }
}
