package app.resources;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;
import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;
import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment;
import com.meldalio.oneapp.service.components.landing.ServiceLandingFragment;
import com.meldalio.oneapp.service.data.ServiceDataManager;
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

    /** The call list of a service, by month or billing cycle, once its PIN is confirmed. */
    @Override
    public void inject(CallListScreen screen) {
        ProfileRepository repository = assetManager.getProfileRepository();
        screen.setPresenter(new CallListPresenterImpl(screen, new CallListRouterImpl(screen.getViewContext()),
                new CallListBillingInteractorImpl(new CallListService(repository), repository, new ContactService()),
                languageService, new DateFormatUtil(languageService), settingsProvider.getServiceSettings()));
    }

    /** A call list card's calls, page by page. */
    @Override
    public void inject(CallListCardAdapter card) {
        ProfileRepository repository = assetManager.getProfileRepository();
        card.setPresenter(new CallListPaginationPresenterImpl(card, new CallListPaginationInteractorImpl(new CallListService(repository),
                repository, settingsProvider.getServiceSettings()), new CardListAdapter(new BaseItemAdapter(card.context)),
                card.items, settingsProvider.getServiceSettings().getCallList().isBillingCycleFlowEnabled(), card.contractId, card.nonce));
    }
}
