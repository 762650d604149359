/*
 * Shared setup for consent display screens. Subclasses supply resource ids, and onCreate pushes
 * them into the view. A text resource id of 0 leaves that item unset. The toggles are set only
 * when the view reports a product id.
 */
package app.resources;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

public abstract class ConsentDisplayPresenter extends BasePresenter<ConsentDisplayContract.ConsentDisplayContractView, Object, Object> implements ConsentDisplayTarget {
    protected LanguageService languageService;
    protected IHgwDashboardDisplayManager displayManager;

    public ConsentDisplayPresenter(final ConsentDisplayContract.ConsentDisplayContractView view, final LanguageService languageService, final IHgwDashboardDisplayManager managerHook) {
        super(view);
        this.languageService = languageService;
        this.displayManager = managerHook;
    }

    protected abstract int getSubtitleRes();

    protected abstract int getButtonRes();

    protected abstract int getTitleRes();

    protected Boolean isDefaultToggleOn() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setTitleRes(getTitleRes());
        // Worked case: MinimalDisplayPresenter returns 0 for both text ids, so neither the
        // subtitle nor the button text is set.
        if (getSubtitleRes() != 0) {
            mView.setSubtitle(languageService.getString(getSubtitleRes(), new Object[0]));
        }
        if (getButtonRes() != 0) {
            mView.setButtonText(languageService.getString(getButtonRes(), new Object[0]));
        }
        // The toggles get the default-on value plus two answers from the display manager for this
        // product id. With no product id, setToggles is never called.
        if (mView.getProductId() != null) {
            mView.setToggles(isDefaultToggleOn(),
                    displayManager.canSetUpMeshManualWithoutHomeId(mView.getProductId()),
                    displayManager.canManageTimeRulesWithoutHomeId(mView.getProductId()));
        }
    }
}
