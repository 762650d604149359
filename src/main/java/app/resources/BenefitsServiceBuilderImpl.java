package app.resources;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;

/**
 * The service screens' builder, for the benefits: their calls and the banner data manager that
 * builds a campaign's parameters.
 */
public final class BenefitsServiceBuilderImpl implements BenefitsServiceBuilder {
    private final BenefitService benefitService;
    private final IBannerDataManager bannerDataManager;

    public BenefitsServiceBuilderImpl(BenefitService benefitService, IBannerDataManager bannerDataManager) {
        this.benefitService = benefitService;
        this.bannerDataManager = bannerDataManager;
    }

    @Override
    public BenefitContract.BenefitListView createBenefitsInteractor() {
        return new BenefitBannerPresenter(benefitService, bannerDataManager);
    }
}
