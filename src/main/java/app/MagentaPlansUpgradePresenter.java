package app;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;

import app.resources.BasePresenter;
import app.resources.LanguageService;
import app.resources.MagentaPlansContract;
import app.resources.MagentaUpgradeRequest;
import app.resources.PlansView;

/**
 * Presenter of the plans screen of a Magenta upgrade: it shows the plans card of the selected
 * services, and its submit sends the upgrade, of the offer as a whole when the services qualify,
 * else of the services with their new plans.
 */
public final class MagentaPlansUpgradePresenter extends BasePresenter<MagentaPlansContract.PlansView, MagentaPlansContract.PlansInteractor, Object>
        implements PlansView {
    private final LanguageService languageService;

    public MagentaPlansUpgradePresenter(MagentaPlansContract.PlansView view, MagentaPlansContract.PlansInteractor interactor,
                                        LanguageService languageService) {
        super(view, interactor);
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((IPlansUpgradeHostView) mView).showLoading(true);
        mView.showPlansCard(mRouter.createPlansUpgradeCard(languageService.getString(R.string.plans_upgrade_title),
                languageService.getString(R.string.plans_upgrade_subtitle), mView.getOfferDescription(),
                languageService.getString(R.string.plans_upgrade_accept)));
        // The submit waits for a selected plan and the accepted terms.
        mView.setLoading(false);
        mView.getSubmitInput().setOnClickListener(v -> submit());
        ((IPlansUpgradeHostView) mView).showLoading(false);
    }

    public void submit() {
        ((IPlansUpgradeHostView) mView).showLoading(true);
        MagentaUpgradeRequest request = mView.getUpgradeRequest();
        if (mView.getOfferEligibility() == IMagentaUpgrade.MagentaOfferEligibility.QUALIFIED) {
            mRouter.upgradeOffers(request, mView.getOfferDescription(), mView.getServices(), mView.getOfferEligibility());
        } else {
            mRouter.upgradeServices(request, mView.getOfferDescription(), mView.getServices(), mView.getOfferEligibility());
        }
    }
}
