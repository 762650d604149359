/*
 * Alternative time rule consent screen that supplies its title, subtitle and button resources to
 * ConsentDisplayPresenter. All ids are non-zero, so onCreate sets the title, subtitle and button
 * text, and the inherited toggle default stays off.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class TimeRuleAltDisplayPresenter extends ConsentDisplayPresenter
{
    public TimeRuleAltDisplayPresenter(final ConsentDisplayContract.ConsentDisplayContractView view,
                                       final LanguageService languageService,
                                       final IHgwDashboardDisplayManager managerHook)
    {
        super(view, languageService, managerHook);
    }

    @Override
    public final int getSubtitleRes()
    {
        return R.string.hgw_consent_time_rule_alt_subtitle;
    }

    @Override
    public final int getButtonRes()
    {
        return R.string.hgw_consent_time_rule_alt_button;
    }

    @Override
    public final int getTitleRes()
    {
        return R.drawable.hgw_view_consent_time_rule_alt_title;
    }

}
