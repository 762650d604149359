/*
 * Safe surfing consent screen that supplies title, subtitle and button resources to
 * ConsentDisplayPresenter. Both text ids are non-zero, so onCreate fills the subtitle and the
 * button text, and the inherited toggle default stays off.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class SafeSurfingDisplayPresenter extends ConsentDisplayPresenter
{

    public SafeSurfingDisplayPresenter(final ConsentDisplayContract.ConsentDisplayContractView view,
                                       final LanguageService languageService,
                                       final IHgwDashboardDisplayManager managerHook)
    {
        super(view, languageService, managerHook);
    }

    @Override
    public final int getSubtitleRes()
    {
        return R.string.hgw_consent_safe_surfing_subtitle;
    }

    @Override
    public final int getButtonRes()
    {
        return R.string.hgw_consent_safe_surfing_button;
    }

    @Override
    public final int getTitleRes()
    {
        return R.drawable.hgw_view_consent_safe_surfing_title;
    }
}
