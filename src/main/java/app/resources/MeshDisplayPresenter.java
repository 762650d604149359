/*
 * Mesh consent screen that supplies its title, subtitle and button resources to
 * ConsentDisplayPresenter and keeps the base default of the toggle being off. Both text ids are
 * non-zero, so onCreate sets the subtitle and the button text.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class MeshDisplayPresenter extends ConsentDisplayPresenter
{
    public MeshDisplayPresenter(final ConsentDisplayContract.ConsentDisplayContractView view,
                                final LanguageService languageService,
                                final IHgwDashboardDisplayManager managerHook)
    {
        super(view, languageService, managerHook);
    }

    @Override
    public final int getSubtitleRes()
    {
        return R.string.hgw_consent_mesh_subtitle;
    }

    @Override
    public final int getButtonRes()
    {
        return R.string.hgw_consent_mesh_button;
    }

    @Override
    public final int getTitleRes()
    {
        return R.drawable.hgw_view_consent_mesh_title;
    }
}
