package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity;
import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;
import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment;
import com.meldalio.oneapp.service.components.landing.ServiceLandingFragment;
import com.meldalio.oneapp.service.data.ServiceDataManager;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import java.io.Serializable;

import dagger.Lazy;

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
    private final Lazy<AnalyticsTracker2> analyticsTracker2;
    private final AnalyticsConfig cipherTool;
    private final Lazy<LiveChatController> liveChatController;
    private final Lazy<IHelpAndSupportSettingsProvider> helpSettingsProvider;

    public ServiceBuilder(ServiceDataManager serviceDataManager, ServiceMetaRepository serviceMetaRepository,
                          ServiceStateCache stateCache, LanguageService languageService, NameFormatter nameFormatter,
                          BenefitService benefitService, IBannerDataManager bannerDataManager,
                          AssetManager assetManager, IServiceCmsSettingsProvider settingsProvider,
                          Lazy<AnalyticsTracker2> analyticsTracker2, AnalyticsConfig cipherTool,
                          Lazy<LiveChatController> liveChatController, Lazy<IHelpAndSupportSettingsProvider> helpSettingsProvider) {
        this.serviceDataManager = serviceDataManager;
        this.serviceMetaRepository = serviceMetaRepository;
        this.stateCache = stateCache;
        this.languageService = languageService;
        this.nameFormatter = nameFormatter;
        this.benefitService = benefitService;
        this.bannerDataManager = bannerDataManager;
        this.assetManager = assetManager;
        this.settingsProvider = settingsProvider;
        this.analyticsTracker2 = analyticsTracker2;
        this.cipherTool = cipherTool;
        this.liveChatController = liveChatController;
        this.helpSettingsProvider = helpSettingsProvider;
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

    /** The confirmation of a service's pending tariff order. HashUtil has only static methods. */
    public TariffConfirmContract.TariffConfirmPresenter createTariffConfirmPresenter(TariffConfirmContract.TariffConfirmView view) {
        return new TariffPendingPresenter(view, new TariffConfirmRouterImpl(view.getViewContext(), this, new BottomSheetFactory()),
                new TariffConfirmInteractorImpl(assetManager), languageService, settingsProvider.getServiceSettings(),
                analyticsTracker2.get(), assetManager, cipherTool, liveChatController.get(), new HashUtil(), helpSettingsProvider);
    }

    /** The pending tariff order of the service of that id. */
    public static Intent pendingIntent(Context context, String serviceId) {
        return new Intent(context, TariffConfirmPendingActivity.class).putExtra(TariffConfirmPendingActivity.EXTRA_SERVICE_ID, serviceId);
    }

    /** The confirmed orders of the service (an asset or a product). */
    public static Intent confirmationIntent(Context context, Serializable contact, Serializable response) {
        return new Intent(context, TariffConfirmPendingSuccessActivity.class)
                .putExtra(TariffConfirmPendingSuccessActivity.EXTRA_CONTACT, contact)
                .putExtra(TariffConfirmPendingSuccessActivity.EXTRA_RESPONSE, response);
    }

    /** The manage screen of the product. */
    public static Intent productIntent(Context context, Serializable product) {
        return new Intent(context, ManageServiceActivity.class)
                .putExtra(ManageServiceActivity.EXTRA_SERVICE_ID, ((com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct) product).getId());
    }

    /** The manage screen of the service of that id, on top of the home when {@code clearTop}. */
    public static Intent detailIntent(Context context, String serviceId, Serializable category, boolean clearTop) {
        Intent intent = new Intent(context, ManageServiceActivity.class).putExtra(ManageServiceActivity.EXTRA_SERVICE_ID, serviceId);
        return clearTop ? intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) : intent;
    }

    /** The screens the live chat goes back to: the service's pending order. */
    public RestoredCmd detailProvider(Context context, String serviceId) {
        RestoredCmd command = RestoredCmd.create(context);
        command.intents.add(pendingIntent(context, serviceId));
        return command;
    }
}
