/*
 * Time rule consent screen that supplies its title, subtitle and button resources to
 * ConsentDisplayPresenter. All ids are non-zero, so onCreate sets each one, and the inherited
 * toggle default stays off.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class TimeRuleDisplayPresenter extends ConsentDisplayPresenter
{
    public TimeRuleDisplayPresenter(final ConsentDisplayContract.ConsentDisplayContractView view,
                                    final LanguageService languageService,
                                    final IHgwDashboardDisplayManager managerHook)
    {
        super(view, languageService, managerHook);
    }

    @Override
    public final int getSubtitleRes()
    {
        return R.string.hgw_consent_time_rule_subtitle;
    }

    @Override
    public final int getButtonRes()
    {
        return R.string.hgw_consent_time_rules_button;
    }

    @Override
    public final int getTitleRes()
    {
        return R.drawable.hgw_view_consent_time_rule_title;
    }
}
