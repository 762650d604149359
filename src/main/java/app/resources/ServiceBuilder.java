package app.resources;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment;
import com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanFragment;
import com.meldalio.oneapp.service.components.addon.deactivateaddon.DeactivateAddonFragment;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;
import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment;
import com.meldalio.oneapp.service.components.landing.ServiceLandingFragment;
import com.meldalio.oneapp.service.data.ServiceDataManager;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

/**
 * Builds the service screens' presenters: the overview tab's, which follows the selected
 * profile, and its cards', which load their services' consumption through the meta repository;
 * and the benefits screen's, with the banner data manager that builds a campaign's parameters.
 */
public class ServiceBuilder implements BenefitsServiceBuilder {
    private final ServiceDataManager serviceDataManager;
    private final ServiceMetaRepository serviceMetaRepository;
    private final ServiceStateCache stateCache;
    private final LanguageService languageService;
    private final NameFormatter nameFormatter;
    private final BenefitService benefitService;
    private final IBannerDataManager bannerDataManager;
    private final AssetManager assetManager;
    private final IServiceCmsSettingsProvider settingsProvider;

    public ServiceBuilder(ServiceDataManager serviceDataManager, ServiceMetaRepository serviceMetaRepository,
                          ServiceStateCache stateCache, LanguageService languageService, NameFormatter nameFormatter,
                          BenefitService benefitService, IBannerDataManager bannerDataManager,
                          AssetManager assetManager, IServiceCmsSettingsProvider settingsProvider) {
        this.serviceDataManager = serviceDataManager;
        this.serviceMetaRepository = serviceMetaRepository;
        this.stateCache = stateCache;
        this.languageService = languageService;
        this.nameFormatter = nameFormatter;
        this.benefitService = benefitService;
        this.bannerDataManager = bannerDataManager;
        this.assetManager = assetManager;
        this.settingsProvider = settingsProvider;
    }

    @SuppressWarnings("unchecked")
    public void inject(ServiceLandingFragment fragment) {
        StreamDataPresenter stream = new StreamDataPresenter(() -> serviceDataManager.getIProfileStream()
                .map(state -> (StreamData<Object>) (StreamData<?>) state));
        fragment.setPresenter(new ServiceLandingPresenter(fragment, stream, serviceDataManager));
    }

    @Override
    public void inject(SecondaryServiceListItemView view) {
        view.setPresenter(new SecondaryServicePresenter(view, languageService, nameFormatter, serviceMetaRepository, stateCache));
    }

    public void inject(PrimaryServiceListItemView view) {
        view.setPresenter(new PrimaryServicePresenter(view, languageService, nameFormatter, serviceMetaRepository, stateCache));
    }

    /**
     * The manage-service screen's presenter for the service.
     */
    public ManageServiceContract.ManageServicePresenter createManageServicePresenter(
            ManageServiceContract.ManageServiceView view, String serviceId) {
        return new ManageServicePresenterImpl(view, serviceDataManager, serviceId);
    }

    @Override
    public BenefitContract.BenefitListView createBenefitsInteractor() {
        return new BenefitBannerPresenter(benefitService, bannerDataManager);
    }

    /** The top-up history of a prepaid service, page by page. */
    public void inject(TopupHistoryFragment fragment) {
        fragment.setPresenter(new TopupHistoryPresenter(fragment, new TopupHistoryInteractor(assetManager),
                new TopupHistoryInteractorImpl(fragment.getViewContext()), settingsProvider.getServiceSettings()));
    }

    /** The add-on categories of a service; the CMS has no loyalty programme here. */
    @Override
    public void inject(CategoryAddonFragment fragment) {
        fragment.setPresenter(new CategoryAddonPresenter(fragment, new CategoryAddonRouterImpl(fragment.getViewContext(), this),
                new CategoryAddonInteractor(assetManager, assetManager.profileRepository), languageService, null,
                settingsProvider.getServiceSettings(), () -> false));
    }

    /** An add-on's sheet. */
    public void inject(ChooseAddonPlanFragment fragment) {
        fragment.setPresenter(new ChooseAddonPlanPresenter(fragment, new AddonPlanPresenterImpl(assetManager), assetManager));
    }

    /** The sheet of an add-on of the product: an active one's offers to deactivate it. */
    public static BaseMvpFragment<?> createAddonBottomSheet(Addon addon, Product product, String planName, AddonRouter addonRouter) {
        if (addon.isActive()) {
            return new DeactivateAddonFragment().with(addon, product, addonRouter);
        }
        return ChooseAddonPlanFragment.newInstance(addon, product, addonRouter);
    }

    /** The sheet of an offer of a category: the add-on the offer is, read by its id. */
    public static BaseMvpFragment<?> createOfferBottomSheet(Offer offer, Product product, String planName, AddonRouter addonRouter) {
        return ChooseAddonPlanFragment.newInstance(new Addon(offer.getId(), offer.getName()), product, addonRouter);
    }
}
