/*
 * Manual mesh consent screen. It supplies mesh title, subtitle and button resources and, unlike
 * the base class, turns the default toggle on.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public final class ManualMeshDisplayPresenter extends ConsentDisplayPresenter
{
    public ManualMeshDisplayPresenter(final ConsentDisplayContract.ConsentDisplayContractView view,
                                      final LanguageService languageService,
                                      final IHgwDashboardDisplayManager managerHook)
    {
        super(view, languageService, managerHook);
    }

    @Override
    public final int getSubtitleRes()
    {
        return R.string.hgw_consent_manual_mesh_subtitle;
    }

    @Override
    public final int getButtonRes()
    {
        return R.string.hgw_consent_manual_mesh_button;
    }

    @Override
    public final int getTitleRes()
    {
        // Returns the same title drawable as MeshDisplayPresenter, so the two screens differ only
        // in their texts and toggle default.
        return R.drawable.hgw_view_consent_mesh_title;
    }

    @Override
    public final Boolean isDefaultToggleOn()
    {
        return true;
    }
}
