package app.resources;

import com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ServiceStateRuleFragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity;
import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.components.addon.activateaddon.ActivateAddonFragment;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;
import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;
import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment;
import com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanFragment;
import com.meldalio.oneapp.service.components.addon.deactivateaddon.DeactivateAddonFragment;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;
import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;
import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment;
import com.meldalio.oneapp.service.components.landing.ServiceLandingFragment;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.slaveSimCardInfo.SlaveSimCardInfoFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.components.transferdata.edittransfer.DataTransferHostActivity;
import com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata.SelectDataToTransferView;
import com.meldalio.oneapp.service.components.transferdata.transfersuccess.DataTransferSuccessActivity;
import com.meldalio.oneapp.service.data.ServiceDataManager;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.data.DataPack;
import com.meldalio.oneapp.serviceinterface.data.DataRange;
import com.meldalio.oneapp.serviceinterface.data.DataUnit;
import com.meldalio.oneapp.serviceinterface.data.Recipient;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.loyaltyinterface.data.Quantity;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import org.joda.time.DateTime;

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
        return new ManageServicePresenter(view, serviceDataManager, serviceId);
    }

    /**
     * The details card of the manage-service screen, under root; reload is called back when its
     * product's details are read again.
     */
    public ManageServiceDetailsController createManageServiceDetailsController(View root, CallbackHolder.Callback reload) {
        return new ManageServiceDetailsController(root, assetManager, reload);
    }

    @Override
    public BenefitContract.BenefitListView createBenefitsInteractor() {
        return new BenefitBannerPresenter(benefitService, bannerDataManager);
    }

    // --- Multi-SIM: the SIM cards of a service, one card's details and the edit of its name or label.

    public SlaveSimContract.SlaveSimPresenter createSlaveSimPresenter(SlaveSimContract.SlaveSimView view) {
        return new SlaveSimPresenterImpl(view, new SlaveSimRouterImpl(view.getViewContext(), this), new SlaveSimInteractorImpl(assetManager));
    }

    public static BaseMvpFragment<?> createInstanceDetailsFragment(BaseFragment<SlaveSimContract.SlaveSimPresenter> listFragment, InstanceService instanceService) {
        return SlaveSimCardInfoFragment.newInstance(listFragment, instanceService);
    }

    public SlaveSimInstanceContract.SlaveSimInstancePresenter createSlaveSimInstancePresenter(SlaveSimCardInfoFragment view) {
        return new SlaveSimInstancePresenterImpl(view, new SlaveSimInstanceRouterImpl(view.getViewContext()),
                new DeactivateInstanceInteractorImpl(assetManager), view.mListFragment);
    }

    public EditSlaveSimContract.EditSlaveSimPresenter createEditSlaveSimPresenter(EditSlaveSimContract.EditSlaveSimView view) {
        return new EditSlaveSimPresenterImpl(view, new EditSlaveSimRouterImpl(view.getViewContext()), new EditSlaveSimInteractorImpl(assetManager));
    }

    /** The call sequences of a service, each switched on or off. */
    public CallSequenceContracts.CallSequenceView createCallSequencePresenter(CallSequenceContracts.CallSequencePresenter view) {
        return new CallSequencePresenterImpl(view, new CallSequenceDetailPresenter(new TransferDataService(assetManager.getProfileRepository())));
    }

    /** The sheet of a business-call time rule, its result going back to the time rules screen under requestCode. */
    @Override
    public androidx.fragment.app.Fragment provideBottomSheet(com.meldalio.oneapp.core.base.BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter> presenter,
            com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceStateRule serviceStateRule, String phoneNumber, String serviceName,
            com.meldalio.oneapp.serviceinterface.data.entities.service.VasService service, int requestCode) {
        return presenter.getFragmentForResult(ServiceStateRuleFragment.newInstance(phoneNumber, serviceName, serviceStateRule, service), requestCode);
    }

    /** The business-call time rules of a service, read and saved on the profile API. */
    public ManageTimeRulesContract.ManageTimeRulesPresenter createManageTimeRulesPresenter(ManageTimeRulesContract.ManageTimeRulesView view, String serviceId) {
        return new ManageTimeRulesListPresenter(view, new ManageTimeRulesPresenterImpl(new TransferDataService(assetManager.getProfileRepository())), serviceId);
    }

    public BusinessCallContract.BusinessCallView createServiceStateRulePresenter(BusinessCallContract.BusinessCallFragmentView view) {
        return new BusinessCallDetailPresenter2(view, new BusinessCallDetailPresenter(new DataService(assetManager.getServiceApi())),
                new BusinessCallContract.BusinessCallMarker() { }, languageService);
    }

    /** The transfer of a prepaid service's balance to another number, picked from the contacts or typed. */
    public PrepaidBalanceTransferContract.PrepaidBalanceTransferPresenter createPrepaidBalanceTransferPresenter(
            PrepaidBalanceTransferContract.PrepaidBalanceTransferView view, AppEnvironment environment,
            PermissionHelper permissionHelper, PhoneNumberTool phoneNumberTool) {
        return new PrepaidBalanceTransferPresenterImpl(view, new PrepaidBalancePresenter(new TransferDataService(assetManager.getProfileRepository())),
                new ContactPicker(view.getViewContext(), new TransferDataIntents()), settingsProvider.getServiceSettings(),
                environment, permissionHelper, languageService, phoneNumberTool);
    }

    /** The top-up history of a prepaid service, page by page. */
    public void inject(TopupHistoryFragment fragment) {
        fragment.setPresenter(new TopupHistoryPresenter(fragment, new TopupHistoryInteractor(assetManager),
                new TopupHistoryInteractorImpl(fragment.getViewContext()), settingsProvider.getServiceSettings()));
    }

    // --- Data transfer: the transfers of a service's data (overview, recipients, amount, success).

    public TransferDataOverviewPresenter createTransferDataOverviewPresenter(TransferDataOverviewPresenter.View view) {
        return new TransferDataOverviewPresenter(view, assetManager);
    }

    public RecipientContract.RecipientPresenter createRecipientPresenter(RecipientContract.RecipientView view) {
        return new RecipientPresenterImpl(view, new RecipientScreenNavigator(view.getViewContext(), this),
                new RecipientsPresenter(assetManager));
    }

    public TransferDataContract.TransferDataPresenter createTransferDataPresenter(TransferDataContract.TransferDataView view, String transferId) {
        return new TransferDataPresenterImpl(view, new TransferDataNavigator(view.getViewContext(), this),
                new TransferDataPresenter(assetManager), transferId);
    }

    public SharedDataContract.Presenter createSharedDataPresenter(SharedDataContract.View view) {
        return new SharedDataPresenterImpl(view, new SharedDataPresenter(new DataService(assetManager.getServiceApi())));
    }

    public void inject(SelectDataToTransferView view) {
        view.setPresenter(new SelectDataPresenterImpl(view));
    }

    /**
     * The transfer of data to the recipient: the amount picked from the range (starting at
     * {@code recipientData}, the amount so far) and whether it recurs ({@code recurrenceData});
     * {@code benefitData} is the id of the transfer being changed, empty for a new one.
     */
    @Override
    public Intent createTransferSummaryIntent(Context context, String transferId, Product product, Recipient recipient,
                                              DataRange range, DataPack pack, Serializable recipientData,
                                              Serializable benefitData, Serializable recurrenceData) {
        return new Intent(context, DataTransferHostActivity.class)
                .putExtra(DataTransferHostActivity.EXTRA_TRANSFER_ID, transferId)
                .putExtra(DataTransferHostActivity.EXTRA_PRODUCT, product)
                .putExtra(DataTransferHostActivity.EXTRA_RECIPIENT, recipient)
                .putExtra(DataTransferHostActivity.EXTRA_RANGE, range)
                .putExtra(DataTransferHostActivity.EXTRA_PACK, pack)
                .putExtra(DataTransferHostActivity.EXTRA_SELECTED, recipientData)
                .putExtra(DataTransferHostActivity.EXTRA_BUCKET_ID, benefitData)
                .putExtra(DataTransferHostActivity.EXTRA_RECURRING, recurrenceData);
    }

    /** The screen telling that the amount is on its way to the recipient. */
    /**
     * The company's usage alerts (UsageAlertsActivity, which the first commit does not hold): the
     * not-implemented screen names them.
     */
    public static Intent buildDetailsIntent(Context context) {
        return new Intent(context, com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity.class)
                .putExtra(com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity.EXTRA_COMPONENT_NAME, "usage alerts");
    }

    public static Intent createTransferSuccessIntent(Context context, String message) {
        return new Intent(context, DataTransferSuccessActivity.class).putExtra(DataTransferSuccessActivity.EXTRA_MESSAGE, message);
    }

    /** A service's screen; the extras the caller adds name the part of it to show. */
    public static Intent createServiceIntent(Context context, ServiceItem category, String serviceId, String serviceName) {
        return new Intent(context, ManageServiceActivity.class)
                .putExtra("EXTRA_CATEGORY", category)
                .putExtra(ManageServiceActivity.EXTRA_SERVICE_ID, serviceId)
                .putExtra(ManageServiceActivity.EXTRA_SERVICE_NAME, serviceName);
    }

    /**
     * The transfer screen for a data pack of the product: the amount starts at {@code currentValue}
     * in the unit's unit; the saved states come back to the screen that opened it.
     */
    public static Intent createDataPackIntent(Context context, String id, Product product, String title, String text,
                                              DataUnit unit, boolean isDonor, boolean isDonorCheckingEnabled,
                                              float currentValue, Serializable recurrenceState,
                                              Serializable dataTabSavedState, Serializable serviceOfferSavedState) {
        return new Intent(context, DataTransferHostActivity.class)
                .putExtra(DataTransferHostActivity.EXTRA_TRANSFER_ID, id)
                .putExtra(DataTransferHostActivity.EXTRA_PRODUCT, product)
                .putExtra("title", title)
                .putExtra("text", text)
                .putExtra(DataTransferHostActivity.EXTRA_SELECTED, new DataUnit(currentValue, unit.getUnit()))
                .putExtra("isDonor", isDonor)
                .putExtra("isDonorCheckingEnabled", isDonorCheckingEnabled)
                .putExtra(DataTransferHostActivity.EXTRA_RECURRING, recurrenceState)
                .putExtra("dataTabSavedState", dataTabSavedState)
                .putExtra("serviceOfferSavedState", serviceOfferSavedState);
    }

    public static View createSelectDataView(Context context, String elementId, DataRange range, DataPack pack, DataUnit unit) {
        return new SelectDataToTransferView(context, elementId, range, pack, unit);
    }

    public static View createRecurringView(Context context, Boolean isRecurring) {
        return new RecurringCard(context, isRecurring);
    }

    public static View createEmptyView(Context context) {
        return new EmptyTransferCard(context);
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
        fragment.setPresenter(new ChooseAddonPlanPresenter(fragment, fragment.mRouter, new AddonPlanPresenterImpl(assetManager), assetManager));
    }

    /** The sheet of an add-on of the product: an active one's offers to deactivate it. */
    public static BaseMvpFragment<?> createAddonBottomSheet(Addon addon, Product product, String planName, AddonRouter addonRouter) {
        if (addon.isActive()) {
            return new DeactivateAddonFragment().with(addon, product, addonRouter);
        }
        return ChooseAddonPlanFragment.newInstance(addon, product, addonRouter);
    }

    /** The success screen of an activated add-on offer, which names the offer and sums it up. */
    public static Intent createActivateOfferIntent(Context context, Offer offer, Product product, String category,
                                                   String ratePlanName, String planPrice, Quantity quantity, Plan plan,
                                                   String activationFee, String recurringFee) {
        return new Intent(context, ActivationSuccessActivity.class).putExtra(ActivationSuccessActivity.EXTRA_ADDON_NAME, offer.getName())
                .putExtra(ActivationSuccessActivity.EXTRA_OFFER, offer).putExtra(ActivationSuccessActivity.EXTRA_PRODUCT, product)
                .putExtra(ActivationSuccessActivity.EXTRA_QUANTITY, quantity).putExtra(ActivationSuccessActivity.EXTRA_PLAN, plan);
    }

    /** The sheet of an offer of a category: its activation sheet. */
    public static BaseMvpFragment<?> createOfferBottomSheet(Offer offer, Product product, String planName, AddonRouter addonRouter) {
        return ActivateAddonFragment.newInstance(offer, product);
    }

    /** An add-on offer's activation sheet, over the activation router the component gave it. */
    @Override
    public void inject(BaseActivateAddonFragment<ActivateAddonContract.ActivateAddonPresenterState> fragment) {
        fragment.setPresenter(new BaseActivateAddonPresenter(fragment, fragment.mRouter,
                new StreamPresenter(assetManager, assetManager.getProfileRepository()), assetManager));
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

    /** The confirmation of a service's pending tariff order. */
    public TariffConfirmContract.TariffConfirmPresenter createTariffConfirmPresenter(TariffConfirmContract.TariffConfirmView view) {
        return new TariffPendingPresenter(view, new TariffConfirmRouterImpl(view.getViewContext(), this, new BottomSheetFactory()),
                new TariffConfirmInteractorImpl(assetManager), languageService, settingsProvider.getServiceSettings(),
                analyticsTracker2.get(), assetManager, cipherTool, liveChatController.get(), new HashUtil(), helpSettingsProvider);
    }

    /** The profile's bundles and services (ConnectedServiceActivity). */
    public ProfileContract.ProfilePresenter createProfilePresenter(ProfileContract.ProfileView view, AnalyticsTracker tracker) {
        return new ProfilePresenterImpl(view, new ProfileInteractorImpl(new TransferDataService(assetManager.getProfileRepository()),
                assetManager.getProfileRepository()), new ProfileRouterImpl(view.getViewContext(), new TransferDataIntents()),
                tracker, new ProfileUtil(), settingsProvider.getServiceSettings(), languageService);
    }

    /** The profile's services block, shown once the profile has services. */
    public ConnectServicesContract.ConnectServicesPresenter createConnectServicesPresenter(ConnectServicesContract.ConnectServicesView view) {
        return new ConnectServicesPresenterImpl(view, new ConnectServicesInteractorImpl(assetManager.getProfileRepository(),
                new OverviewDataSource(assetManager.getServiceApi())), new ConnectServicesRouterImpl(view.getViewContext()));
    }

    /** The connect-more item of the profile's services block. */
    public ConnectMoreServicesContract.ConnectMoreServicesPresenter createConnectMoreServicesPresenter(ConnectMoreServicesContract.ConnectMoreServicesView view) {
        return new ConnectMoreServicesPresenterImpl(view, new ConnectMoreServicesInteractorImpl(assetManager.getProfileRepository(),
                new OverviewDataSource(assetManager.getServiceApi())), new ConnectMoreServicesRouterImpl(view.getViewContext()), analyticsTracker2.get());
    }

    @Override
    public SharedServiceContract.Model createSharedServicePresenter(SharedServiceContract.View view) {
        return new SharedServicePresenter(view, new SharedServiceInteractorImpl(assetManager),
                new SharedServiceRouterImpl(view.getViewContext()), analyticsTracker2.get());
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

    // --- Tariff change: the plans widget of the detail screen, the summary and the change ordered.

    public TariffPlansUpgradePresenter createPlansUpgradePresenter(TariffPlansUpgradeWidget widget) {
        return new TariffPlansUpgradePresenter(widget, new TariffUpgradeInteractorImpl(assetManager));
    }

    public TariffChangeSummaryPresenter createTariffChangeSummaryPresenter(TariffChangeSummaryActivity activity) {
        return new TariffChangeSummaryPresenter(activity, new TariffChangeSummaryNavigator(activity, this, new BottomSheetFactory()),
                new TariffChangeUpgradePresenter(new TransferDataService(assetManager.getProfileRepository()), assetManager.getProfileRepository()), assetManager);
    }

    /** The change ordered on the summary by the party: the new plan from the date given. */
    public static Intent createIntent(Context context, String partyId, OfferPlan plan, OfferPlan currentPlan, DateTime date, DetailedProduct product) {
        return TransferDataIntents.createConfirmationIntent(context, product == null ? null : product.getPhoneNumber(), plan, currentPlan, date, product);
    }
}
