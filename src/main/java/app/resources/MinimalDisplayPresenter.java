/*
 * Minimal consent screen that shows only a title. Both text resources are 0, which makes
 * ConsentDisplayPresenter.onCreate skip the subtitle and the button text.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class MinimalDisplayPresenter extends ConsentDisplayPresenter
{
    public MinimalDisplayPresenter(final ConsentDisplayContract.ConsentDisplayContractView view,
                                   final LanguageService languageService,
                                   final IHgwDashboardDisplayManager managerHook)
    {
        super(view, languageService, managerHook);
    }

    @Override
    public final int getSubtitleRes()
    {
        // this can be empty
        return 0;
    }

    @Override
    public final int getButtonRes()
    {
        // this can be empty
        return 0;
    }

    @Override
    public final int getTitleRes()
    {
        // The title is always applied, since onCreate calls setTitleRes without a zero check.
        return R.drawable.hgw_view_consent_minimal_title;
    }
}
