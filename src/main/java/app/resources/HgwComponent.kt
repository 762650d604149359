/*
 * Creates presenters for the home gateway screens, making a fresh interactor and a router for the
 * view's own context on each attach or inject call. It also builds the intents and the RestoredCmd
 * back stacks that deep links open. The screens share only the constructor's collaborators: the
 * lazily built API client, the CapabilityMapper, the stream, the display manager, the language
 * service and the account selection. Intent extras use the companion's keys, so the activities
 * that read them must use the same constants. Several presenters are also injected through the
 * HomeGatewayComponent that ComponentContainer returns.
 */
package app.resources

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.FixedInternetHgwContract
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcare.HgwSelfcareActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfservicesecurity.SelfServiceSecurityFragment
import com.meldalio.oneapp.homegateway.components.manageservice.components.sharewifi.ShareWifiDialogFragment
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment
import com.meldalio.oneapp.homegateway.components.manageservice.components.whitelistdevices.WhitelistDeviceFragment
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.ConsentFragment
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.setting.components.hgwconsent.detail.multipleurldetail.HgwMultipleUrlView
import common.ConsentContract
import com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment
import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.TimePeriodFragment
import com.meldalio.oneapp.homegateway.components.timerules.editname.EditTimeRuleNameFragment
import com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity
import com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesFragment
import com.meldalio.oneapp.homegateway.components.timerules.timeruledetail.TimeRuleDetailsActivity
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.homegateway.components.internetsecurity.allowwebsitedialog.AllowWebsiteDialogFragment
import com.meldalio.oneapp.homegateway.components.internetsecurity.internetsecuritywebsites.InternetSecurityWebsitesActivity
import com.meldalio.oneapp.homegateway.components.internetsecurity.manageinternetsecurity.ManageInternetSecurityActivity
import com.meldalio.oneapp.homegateway.components.internetsecurity.protectioninfo.ProtectionInfoFragment
import com.meldalio.oneapp.homegateway.components.safesurfing.managesafesurfing.ManageSafeSurfingActivity
import com.meldalio.oneapp.homegateway.components.safesurfing.onboarding.SafeSurfingOnboardingFragment
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite
import dagger.Lazy
import java.io.Serializable

/**
 * Builder of the home gateway's screens: it holds what their presenters, interactors and routers
 * are made from, gives each screen its presenter (the attach members), and makes the intents and
 * deep-link back stacks that open them.
 */
open class HgwComponent(
        protected val apiClient: Lazy<HgwApiClient>,
        protected val dataManager: CapabilityMapper,
        protected val stream: HomeGatewayStreamImpl,
        protected val displayManager: IHgwDashboardDisplayManager,
        protected val languageService: LanguageService,
        protected val accountSelection: AccountSelection
) : IHomeGatewayBuilder {

    /**
     * Each call returns a new HgwSelfcareInteractor, so no interactor state is shared between
     * screens. The API client is handed over as a dagger Lazy, and the interactor decides when it
     * is built.
     */
    protected fun interactor() = HgwSelfcareInteractor(apiClient, dataManager, stream)

    fun attach(view: SelfCareHgwHostsContract.View) {
        // The router is created from the view's context, so the activities it opens are started
        // from that same context.
        val context = view.viewContext
        val router = object : BaseRouter(context), SelfCareHgwHostsContract.Router {
            override fun openDevice(sid: String, homeId: String, deviceId: String) {
                // The action is null here, so the device details open plainly, unlike the
                // device-action deep link, which passes an action.
                mContext.startActivity(hostDetailsIntent(mContext, sid, homeId, deviceId, null))
            }
        }
        // The stream, display manager and language service are the builder's own instances and are
        // shared with the other screens made here. Only the router and the interactor are new.
        view.setPresenter(SelfCareHgwHostsPresenter(view, router, interactor(), stream, displayManager, languageService))
    }

    fun attach(view: HostDetailsContract.View) {
        // The host details presenter gets no router; it receives only a new interactor and the
        // shared stream and display helpers.
        view.setPresenter(HostDetailsPresenter(view, interactor(), stream, displayManager, languageService))
    }

    /**
     * Every extra is put even when its value is null, so the hosts screen reads null for a missing
     * sid, home, product or action alike.
     */
    fun hostsIntent(context: Context, sid: String?, homeId: String?, hgwProductId: String?, action: String?): Intent =
            Intent(context, SelfCareHgwHostsActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HOME_ID, homeId)
                    .putExtra(EXTRA_HGW_PRODUCT_ID, hgwProductId)
                    .putExtra(EXTRA_ACTION, action)

    /**
     * Uses the same keys as hostsIntent, except that EXTRA_DEVICE_ID takes the place of the
     * product id.
     */
    fun hostDetailsIntent(context: Context, sid: String?, homeId: String?, deviceId: String?, action: String?): Intent =
            Intent(context, HostDetailsActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HOME_ID, homeId)
                    .putExtra(EXTRA_DEVICE_ID, deviceId)
                    .putExtra(EXTRA_ACTION, action)

    /**
     * The home gateway of the signed-in user's fixed-internet service: its devices under the home's
     * status, its home loaded by the service as its link does.
     */
    override fun provideHomeGatewayIntent(context: Context, clearStack: Boolean): Intent {
        // Only an asset whose runtime class is ManageableAsset can match, since the safe cast
        // yields null otherwise. With no selected profile, no assets or no asset typed FIXED,
        // service is null and the intent carries a null sid.
        val service = accountSelection.selectedProfile?.iManageableAssets?.firstOrNull { (it as? ManageableAsset)?.type == "FIXED" }
        // The home, product and action extras are left null; only the service id is known at this
        // point.
        val intent = hostsIntent(context, service?.id, null, null, null)
        if (clearStack) {
            // NEW_TASK together with CLEAR_TASK clears the current task so that the hosts screen
            // becomes its root. Without clearStack, the screen is pushed onto the current stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }

    /**
     * telekom://hgw/{sid}: the service's home gateway, its status above its devices.
     */
    override fun provideServiceDetailsScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                                     hgwProductId: String?, encryptedHgwProductId: String?, asset: Serializable?): RestoredCmd =
            stack(context, selfcareIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}?action={action}: the home gateway, pausing or resuming the home's internet.
     */
    override fun provideHomeActionDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                           action: String?, hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, selfcareIntent(context, sid, homeId, hgwProductId, action))

    /**
     * telekom://hgw/{sid}/deviceList: the devices of the service's home gateway.
     */
    override fun provideDeviceListScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                                 hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/device/{deviceId}: a device, over the list of the home's devices.
     */
    override fun provideDeviceDetailScreenDeeplink(context: Context, sid: String?, homeId: String?, deviceId: String?,
                                                   analytics: HashMap<String, String>?, hgwProductId: String?,
                                                   encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null), hostDetailsIntent(context, sid, homeId, deviceId, null))

    /**
     * telekom://hgw/{sid}/device/{deviceId}?action={action}: a device, pausing or resuming its
     * internet.
     */
    override fun provideDeviceActionDeeplink(context: Context, sid: String?, homeId: String?, deviceId: String?,
                                             analytics: HashMap<String, String>?, action: String?, hgwProductId: String?,
                                             encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null), hostDetailsIntent(context, sid, homeId, deviceId, action))

    /**
     * Every deep link here ends in this helper, which wraps the intents it is given into one
     * RestoredCmd.
     */
    private fun stack(context: Context, vararg intents: Intent): RestoredCmd {
        val cmd = RestoredCmd.create(context)
        // The intents are added in argument order, and callers pass the lower screen first, for
        // example the hosts list and then a device's details.
        cmd.intents.addAll(intents)
        return cmd
    }

    // --- HGW time rules

    private fun timeRuleActions() = TimeRuleCreateInteractor(dataManager)

    /**
     * Where the rule screens lead: a rule's details (a new screen), and the rule's steps, each a
     * bottom sheet of the screen, handed the rule in its arguments.
     */
    private fun timeRuleRouter(context: Context): TimeRuleContracts.TimeRuleFlowRouter =
            object : BaseRouter(context), TimeRuleContracts.TimeRuleFlowRouter {
                override fun openDetailScreen(timeRuleResponse: TimeRuleDetailResponse?, sessionId: String?, homeId: String?,
                                              extraParams: HashMap<String, String>?) {
                    // Only the rule's id travels in the intent, and a null response gives a null
                    // id. The details screen is not handed the extraParams.
                    mContext.startActivity(timeRuleDetailsIntent(mContext, sessionId, homeId, timeRuleResponse?.id))
                }

                override fun openBottomSheet(timeRuleResponse: TimeRuleDetailResponse?, sessionId: String?, homeId: String?,
                                             extraParams: HashMap<String, String>?) {
                    // The rule may be null here; it reaches the TimePeriodFragment's arguments as
                    // null, which marks a new rule.
                    openRuleSheet(TimePeriodFragment(), timeRuleResponse, sessionId, homeId, extraParams)
                }

                override fun openDeviceSelection(timeRule: TimeRuleDetailResponse, sessionId: String?, homeId: String?,
                                                 extraParams: HashMap<String, String>?) {
                    openRuleSheet(SelectDevicesFragment(), timeRule, sessionId, homeId, extraParams)
                }

                override fun openNameSelection(timeRule: TimeRuleDetailResponse, sessionId: String?, homeId: String?,
                                               extraParams: HashMap<String, String>?) {
                    openRuleSheet(EditTimeRuleNameFragment(), timeRule, sessionId, homeId, extraParams)
                }

                private fun openRuleSheet(fragment: BaseMvpFragment<*>, rule: TimeRuleDetailResponse?, sessionId: String?,
                                          homeId: String?, extraParams: HashMap<String, String>?) {
                    // The device argument is always null for these sheets; in the shown code only
                    // applyTimeRuleFragment puts a device into the rule arguments.
                    fragment.arguments = timeRuleArguments(sessionId, homeId, rule, extraParams, null)
                    // Every rule step opens through openFullBottomSheetFragment of the host's
                    // FragmentCallback.
                    mFragmentCallback.openFullBottomSheetFragment(fragment)
                }
            }

    /**
     * Each time rule screen builds its own router from its own context, so the details activity is
     * started from the screen that asked for it.
     */
    fun attach(view: TimeRuleContracts.ManageTimeRuleView) {
        view.setPresenter(ManageTimeRulePresenter(view, timeRuleRouter(view.viewContext), interactor(), dataManager, stream,
                displayManager, languageService))
    }

    fun attach(view: TimeRuleContracts.TimeRuleDetailsView) {
        // The details presenter also receives a TimeRuleDetailPresenterImpl built on the
        // CapabilityMapper, alongside the shared interactor.
        view.setPresenter(TimeRuleDetailsPresenter(view, timeRuleRouter(view.viewContext), TimeRuleDetailPresenterImpl(dataManager),
                interactor(), stream, languageService))
    }

    fun attach(view: TimeRuleContracts.SelectDevicesView) {
        // Device selection gets both a new TimeRuleCreateInteractor and a new self-care
        // interactor.
        view.setPresenter(SelectDevicesPresenter(view, timeRuleRouter(view.viewContext), timeRuleActions(), interactor(),
                displayManager, languageService))
    }

    /**
     * Unlike the attach overloads, the inject overloads take the concrete fragment, but they too
     * only build a presenter and hand it over with setPresenter.
     */
    fun inject(fragment: ApplyTimeRuleFragment) {
        fragment.setPresenter(ApplyTimeRulePresenter(fragment, timeRuleRouter(fragment.viewContext), timeRuleActions(), dataManager,
                stream, displayManager, languageService))
    }

    fun inject(fragment: TimePeriodFragment) {
        fragment.setPresenter(TimePeriodPresenter(fragment, timeRuleRouter(fragment.viewContext), timeRuleActions(), languageService))
    }

    fun inject(fragment: EditTimeRuleNameFragment) {
        // The name screen is given no router, only the rule actions and the language service.
        fragment.setPresenter(EditTimeRuleNamePresenter(fragment, timeRuleActions(), languageService))
    }

    /**
     * The arguments of a rule's bottom sheet: the service, its home, the rule (null for a new one),
     * the analytics parameters and, for applying rules to a device, the device.
     */
    fun timeRuleArguments(sid: String?, homeId: String?, rule: TimeRuleDetailResponse?, extraParams: HashMap<String, String>?,
                          device: Device?): Bundle {
        val arguments = Bundle()
        // The service id is stored under ARG_PRODUCT_ID, so the rule screens read the sid as their
        // product id.
        arguments.putString(TimeRuleContracts.ARG_PRODUCT_ID, sid)
        arguments.putString(TimeRuleContracts.ARG_HOME_ID, homeId)
        // The null values are stored under their keys as well, so a sheet finds each key present
        // even when it has no rule, parameters or device.
        arguments.putSerializable(TimeRuleContracts.ARG_RULE, rule)
        arguments.putSerializable(TimeRuleContracts.ARG_EXTRA_PARAMS, extraParams)
        arguments.putSerializable(TimeRuleContracts.ARG_DEVICE, device)
        return arguments
    }

    /**
     * The sheet of the rules to apply to a device of a home.
     */
    fun applyTimeRuleFragment(sid: String?, homeId: String?, device: Device): ApplyTimeRuleFragment {
        val fragment = ApplyTimeRuleFragment()
        // The rule and the analytics parameters are both null, so this sheet starts with only the
        // service, the home and the device.
        fragment.arguments = timeRuleArguments(sid, homeId, null, null, device)
        return fragment
    }

    /**
     * Carries no product id or action, only the service and its home.
     */
    fun timeRulesIntent(context: Context, sid: String?, homeId: String?): Intent =
            Intent(context, ManageTimeRuleActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HOME_ID, homeId)

    /**
     * The rule id goes under TimeRuleContracts.EXTRA_RULE_ID, not under one of the companion's
     * keys.
     */
    fun timeRuleDetailsIntent(context: Context, sid: String?, homeId: String?, ruleId: String?): Intent =
            Intent(context, TimeRuleDetailsActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HOME_ID, homeId)
                    .putExtra(TimeRuleContracts.EXTRA_RULE_ID, ruleId)

    /**
     * telekom://hgw/{sid}/ruleList: the time rules of the service's home gateway, over its devices.
     */
    override fun provideRuleListScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                      hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null), timeRulesIntent(context, sid, homeId))

    /**
     * telekom://hgw/{sid}/rule/{ruleId}: a time rule, over the list of the home's rules.
     */
    override fun provideRuleDetailScreenDeeplink(context: Context, sid: String?, homeId: String?, ruleId: String?,
                                        analytics: HashMap<String, String>?, hgwProductId: String?,
                                        encryptedHgwProductId: String?): RestoredCmd =
            stack(context, timeRulesIntent(context, sid, homeId), timeRuleDetailsIntent(context, sid, homeId, ruleId))

    // --- HGW safe surfing and internet security

    fun bindManageSafeSurfingView(view: ManageSafeSurfingContract.View) {
        // The lambda makes a new SafeSurfingOnboardingFragment each time the presenter calls it.
        // The SafeSurfingInteractor wraps both the Lazy API client and a fresh self-care
        // interactor.
        view.setPresenter(ManageSafeSurfingPresenter(view, SafeSurfingInteractor(apiClient, interactor()), stream) { SafeSurfingOnboardingFragment() })
    }

    fun inject(fragment: SafeSurfingOnboardingFragment) {
        // The onboarding presenter is built from its fragment alone.
        fragment.setPresenter(SafeSurfingOnboardingPresenter(fragment))
    }

    fun inject(activity: ManageInternetSecurityActivity) {
        // The threat interactor gets only the CapabilityMapper, not the API client. The router is
        // built from the activity's context and is handed this builder.
        activity.setPresenter(ManageInternetSecurityPresenter(activity, ThreatDetailInteractorImpl(dataManager),
                ThreatWebsiteRouter(activity.viewContext, this), stream))
    }

    fun inject(activity: InternetSecurityWebsitesActivity) {
        // The same pattern as the security screen, but with the allow/block interactor and
        // AllowWebsiteRouter.
        activity.setPresenter(InternetSecurityWebsitesPresenter(activity, AllowBlockWebsiteInteractor(dataManager),
                AllowWebsiteRouter(activity.viewContext, this), stream))
    }

    fun attach(fragment: ProtectionInfoFragment) {
        // The protection info presenter gets only its fragment and a router; its texts come from
        // the arguments that provideProtectionInfoFragment sets.
        fragment.setPresenter(ProtectionInfoPresenter(fragment, ProtectionInfoRouter(fragment.viewContext, this)))
    }

    /**
     * The sheet about one kind of protection; from the threat detail it also says that the home
     * is protected.
     */
    override fun provideProtectionInfoFragment(title: CharSequence, description: CharSequence, fromThreatDetail: Boolean): BaseMvpFragment<*> {
        val fragment = ProtectionInfoFragment()
        fragment.arguments = Bundle().apply {
            putCharSequence(EXTRA_PROTECTION_TITLE, title)
            putCharSequence(EXTRA_PROTECTION_SUBTITLE, description)
            // The fromThreatDetail flag is stored under the key ending in ShowProtectionText.
            putBoolean(EXTRA_PROTECTION_TEXT, fromThreatDetail)
        }
        return fragment
    }

    /**
     * The dialog that asks before the threat's website is allowed in the home.
     */
    override fun provideAllowWebsiteDialogFragment(context: Context, homeId: String, threatId: String): BaseDialogFragment<*> {
        val fragment = AllowWebsiteDialogFragment()
        fragment.arguments = Bundle().apply {
            // The home id is stored under EXTRA_ALLOW_HGW_DEVICE, whose key names a device, so the
            // dialog must read the home from that key.
            putString(EXTRA_ALLOW_HGW_DEVICE, homeId)
            putString(EXTRA_THREAT_ID, threatId)
        }
        return fragment
    }

    /**
     * In the shown calls, the service id is passed as productId, for example
     * manageSafeSurfingIntent(context, home, sid).
     */
    fun manageSafeSurfingIntent(context: Context, homeId: String?, productId: String?): Intent =
            Intent(context, ManageSafeSurfingActivity::class.java)
                    .putExtra(EXTRA_SAFE_SURFING_HGW_DEVICE, homeId)
                    .putExtra(EXTRA_SAFE_SURFING_PRODUCT_ID, productId)

    /**
     * threatDetail may be null; the internet-security deep link passes null, while the header
     * router passes the tapped threat.
     */
    fun manageInternetSecurityIntent(context: Context, homeId: String?, threatDetail: ThreatDetail?): Intent =
            Intent(context, ManageInternetSecurityActivity::class.java)
                    .putExtra(EXTRA_SECURITY_HGW_DEVICE, homeId)
                    .putExtra(EXTRA_THREAT_DETAIL, threatDetail)

    /**
     * All the websites behind the home's threats, allowed ones first.
     */
    fun provideInternetSecurityWebsitesIntent(context: Context, homeId: String, websites: List<ThreatWebsite>): Intent =
            Intent(context, InternetSecurityWebsitesActivity::class.java)
                    .putExtra(EXTRA_WEBSITES_HGW_DEVICE, homeId)
                    .putExtra(EXTRA_WEBSITE_LIST, ArrayList(websites))

    /**
     * telekom://hgw/{sid}/safeSurfing: safe surfing of the devices of the service's home, over the
     * home gateway. The home is the one given, else the one loaded for the service.
     */
    override fun provideSafeSurfingScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                         hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd {
        // An explicit homeId wins. Otherwise the CapabilityMapper maps the sid to a home id, which
        // may itself be null. With both sid and homeId null, home is null.
        val home = homeId ?: sid?.let { dataManager.getHomeIdFromProdId(it) }
        // The resolved home goes into both intents, so the hosts screen underneath and the safe
        // surfing screen on top name the same home.
        return stack(context, hostsIntent(context, sid, home, hgwProductId, null), manageSafeSurfingIntent(context, home, sid))
    }

    /**
     * telekom://hgw/{sid}/internetSecurity: the threats blocked in the service's home, over the
     * home gateway.
     */
    override fun provideInternetSecurityScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                              hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd {
        // The home is resolved the same way as for safe surfing: the given homeId first, else the
        // CapabilityMapper's home for the sid.
        val home = homeId ?: sid?.let { dataManager.getHomeIdFromProdId(it) }
        // No threat detail is passed, so the security screen opens without a preselected threat.
        return stack(context, hostsIntent(context, sid, home, hgwProductId, null), manageInternetSecurityIntent(context, home, null))
    }

    // --- HGW deep links: the routes whose screens other parts of the home gateway open, each over
    // the home gateway of the service.

    /**
     * telekom://hgw/{sid}/router: the self-care of the service's home gateway.
     */
    override fun provideRouterDetailDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                             hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, selfcareIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/consent: the service's home gateway, whose consents are asked on opening.
     */
    override fun provideConsentActivationDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                                  hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, ACTION_CONSENT))

    /**
     * telekom://hgw/{sid}/mesh: the setup of a mesh device, over the service's home gateway.
     */
    override fun provideMeshSetupScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                                stepNumber: String?, hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, selfcareIntent(context, sid, homeId, hgwProductId, null),
                    Intent(context, com.meldalio.oneapp.homegateway.components.onboarding.OnboardingActivity::class.java)
                            .putExtra(EXTRA_SID, sid)
                            .putExtra(EXTRA_HOME_ID, homeId))

    /**
     * telekom://hgw/{sid}/security: the self-care of the service's home gateway (its Wi-Fi security).
     */
    override fun provideWifiConfigDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                           hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, selfcareIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/settings: the self-care of the service's home gateway (its Wi-Fi).
     */
    override fun provideWifiSettingDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                            hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, selfcareIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/device/{deviceId}/edit: the device, to be edited, over the home's devices.
     */
    override fun provideEditDeviceDetailScreenDeeplink(context: Context, sid: String?, homeId: String?, deviceId: String?,
                                                       analytics: HashMap<String, String>?, hgwProductId: String?,
                                                       encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null),
                    hostDetailsIntent(context, sid, homeId, deviceId, "edit"))

    /**
     * telekom://hgw/{sid}/rule/{ruleId}/deleteTimeRule: the time rule, where it is deleted.
     */
    override fun provideRuleDeleteDeeplink(context: Context, sid: String?, homeId: String?, ruleId: String?,
                                           analytics: HashMap<String, String>?, hgwProductId: String?,
                                           encryptedHgwProductId: String?): RestoredCmd =
            stack(context, timeRulesIntent(context, sid, homeId), timeRuleDetailsIntent(context, sid, homeId, ruleId))

    /**
     * telekom://hgw/{sid}/rule/{ruleId}/updateTimeRule: the time rule, where it is changed.
     */
    override fun provideRuleUpdateDeeplink(context: Context, sid: String?, homeId: String?, ruleId: String?,
                                           analytics: HashMap<String, String>?, hgwProductId: String?,
                                           encryptedHgwProductId: String?): RestoredCmd =
            stack(context, timeRulesIntent(context, sid, homeId), timeRuleDetailsIntent(context, sid, homeId, ruleId))

    /**
     * These keys are shared between the intents and bundles built here and the screens that read
     * them. Changing a value breaks every reader that uses the old string.
     */
    companion object {
        const val EXTRA_SID = "Param.Sid"
        const val EXTRA_HOME_ID = "Param.HomeId"
        const val EXTRA_HGW_PRODUCT_ID = "Param.HgwProductId"
        const val EXTRA_DEVICE_ID = "Param.DeviceId"
        // In the shown calls this key holds null, ACTION_CONSENT, "edit" or a deep link's action.
        const val EXTRA_ACTION = "Param.Action"
        /** The action of the consent link: the devices open under the sheet of the home gateway's consents. */
        const val ACTION_CONSENT = "consent"
        // --- HGW safe surfing and internet security
        const val EXTRA_SAFE_SURFING_HGW_DEVICE = "ManageSafeSurfingContract.HgwDevice"
        // For safe surfing, this key holds the service id in the shown callers.
        const val EXTRA_SAFE_SURFING_PRODUCT_ID = "ManageSafeSurfingContract.ProductId"
        const val EXTRA_SECURITY_HGW_DEVICE = "ManageInternetSecurityContract.HgwDevice"
        const val EXTRA_THREAT_DETAIL = "ManageInternetSecurityContract.ThreatDetail"
        const val EXTRA_THREAT_ID = "ManageInternetSecurityContract.ThreatId"
        // Despite its name, this key holds the home id given to provideAllowWebsiteDialogFragment.
        const val EXTRA_ALLOW_HGW_DEVICE = "AllowWebsiteDialogContract.HgwDevice"
        const val EXTRA_WEBSITES_HGW_DEVICE = "InternetSecurityWebsitesContract.HgwDevice"
        const val EXTRA_WEBSITE_LIST = "InternetSecurityWebsitesContract.WebsiteList"
        const val EXTRA_PROTECTION_TITLE = "ProtectionInfoContract.Title"
        const val EXTRA_PROTECTION_SUBTITLE = "ProtectionInfoContract.Subtitle"
        // Holds a Boolean flag, the fromThreatDetail argument, not text.
        const val EXTRA_PROTECTION_TEXT = "ProtectionInfoContract.ShowProtectionText"
    }

    // --- HGW onboarding (router setup)

    fun attach(view: RouterSetupContract.View) {
        // Every router setup screen gets a new RouterSetupRouter, built from its own context and
        // this builder.
        view.setPresenter(RouterSetupPresenter(view, RouterSetupRouter(view.viewContext, this)))
    }

    fun attach(view: RouterSetupContract.ConnectRouterWifiView) {
        view.setPresenter(ConnectRouterWifiPresenter(view, RouterSetupRouter(view.viewContext, this)))
    }

    fun attach(view: RouterSetupContract.ConnectionFailedView) {
        view.setPresenter(ConnectionFailedPresenter(view, RouterSetupRouter(view.viewContext, this)))
    }

    fun attach(view: RouterSetupContract.SetupHelpView) {
        view.setPresenter(SetupBottomSheetPresenter(view, RouterSetupRouter(view.viewContext, this)))
    }

    fun attach(view: RouterSetupContract.CheckManualView) {
        view.setPresenter(CheckManualPresenter(view, RouterSetupRouter(view.viewContext, this)))
    }

    fun attach(view: RouterSetupContract.SetupInterruptedView) {
        view.setPresenter(SetupInterruptedPresenter(view, RouterSetupRouter(view.viewContext, this)))
    }

    fun attach(view: RouterSetupContract.SuccessView) {
        view.setPresenter(SuccessPresenter(view, RouterSetupRouter(view.viewContext, this)))
    }

    /**
     * The first-time setup of a service's router (sid, with its gateway's hgwProductId); the home
     * it makes is named productName.
     */
    fun onboardingIntent(context: Context, sid: String, hgwProductId: String, productName: String): Intent =
            Intent(context, com.meldalio.oneapp.homegateway.components.onboarding.OnboardingActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HGW_PRODUCT_ID, hgwProductId)
                    .putExtra(com.meldalio.oneapp.homegateway.components.onboarding.OnboardingActivity.EXTRA_PRODUCT_NAME, productName)

    /**
     * Carries only the service and the home, with no product id or action.
     */
    fun successIntent(context: Context, sid: String, homeId: String): Intent =
            Intent(context, com.meldalio.oneapp.homegateway.components.success.SuccessActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HOME_ID, homeId)

    // --- HGW self-care home: home status, pausing the home's internet, sharing the Wi-Fi, Wi-Fi security

    fun selfcareIntent(context: Context, sid: String?, homeId: String?, hgwProductId: String?, action: String?): Intent =
            Intent(context, HgwSelfcareActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HOME_ID, homeId)
                    .putExtra(EXTRA_HGW_PRODUCT_ID, hgwProductId)
                    .putExtra(EXTRA_ACTION, action)

    fun attach(view: HgwSelfcareContract.View) {
        val router = object : BaseRouter(view.viewContext), HgwSelfcareContract.Router {
            override fun openSelfServiceSecurity(homeId: String, ssid: String?) {
                // Because of the safe call, nothing opens when the router has no FragmentCallback.
                mFragmentCallback?.openFragment(SelfServiceSecurityFragment.newInstance(homeId, ssid), true)
            }
        }
        // The router, and a fresh interactor, are passed to the constructor; the presenter's other
        // members come from the HomeGatewayComponent injection on the next line.
        val presenter = HgwSelfcarePresenter(view, router, interactor())
        (ComponentContainer.get() as HomeGatewayComponent).inject(presenter)
        // The presenter is set only after inject, so the view never holds a presenter whose
        // injected members are still unset.
        view.setPresenter(presenter)
    }

    /**
     * The header of a service's home gateway, and the screens it leads on to (mesh setup, time
     * rules, safe surfing, security report) with the service and home they are for.
     */
    fun attachView(view: FixedInternetHgwContract.View) {
        val router = object : BaseRouter(view.viewContext), FixedInternetHgwContract.Router {
            override fun openConnectedDevices(sid: String, homeId: String) {
                // Product id and action are null, so the hosts screen opens plainly for the given
                // service and home.
                mContext.startActivity(hostsIntent(mContext, sid, homeId, null, null))
            }

            override fun openMeshSetup(sid: String, homeId: String?) {
                // The same onboarding intent as the mesh deep link: the service and a possibly
                // null home, without the product id or product name that onboardingIntent adds.
                mContext.startActivity(Intent(mContext, com.meldalio.oneapp.homegateway.components.onboarding.OnboardingActivity::class.java)
                        .putExtra(EXTRA_SID, sid)
                        .putExtra(EXTRA_HOME_ID, homeId))
            }

            override fun openTimeRules(sid: String, homeId: String) {
                mContext.startActivity(timeRulesIntent(mContext, sid, homeId))
            }

            override fun openThreatDetails(homeId: String, threatDetail: ThreatDetail) {
                mContext.startActivity(manageInternetSecurityIntent(mContext, homeId, threatDetail))
            }

            override fun openSafeSurfing(sid: String, homeId: String) {
                // The sid is passed as the product id, matching the safe surfing deep link.
                mContext.startActivity(manageSafeSurfingIntent(mContext, homeId, sid))
            }

            /** The devices of the home, where each is allowed (whitelisted) or not. */
            override fun openRuleWhitelist(sid: String, homeId: String) {
                // Builds the same intent as openConnectedDevices; the whitelist is reached from
                // the hosts screen itself.
                mContext.startActivity(hostsIntent(mContext, sid, homeId, null, null))
            }
        }
        // The header presenter gets the display manager but not the stream or the language
        // service; its other members are injected next.
        val presenter = FixedInternetHgwHeaderPresenter(view, router, interactor(), displayManager)
        (ComponentContainer.get() as HomeGatewayComponent).inject(presenter)
        // It is set after injection, as in the self-care attach.
        view.setPresenter(presenter)
    }

    /**
     * The ssid and the bundle are passed straight through to ShareWifiDialogFragment.newInstance.
     */
    fun provideShareWifiDialogFragment(ssid: String?, info: Bundle): ShareWifiDialogFragment =
            ShareWifiDialogFragment.newInstance(ssid, info)

    fun attach(view: ShareWifiContract.View) {
        val router = object : BaseRouter(view.viewContext), ShareWifiContract.Router {
            override fun shareText(title: CharSequence, text: String) {
                // A plain-text ACTION_SEND with the text as EXTRA_TEXT, so any app that accepts
                // text can receive it.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                // createChooser shows the app picker with the given title each time, instead of
                // reusing a default app.
                mContext.startActivity(Intent.createChooser(send, title))
            }
        }
        // The share presenter is injected before setPresenter, so its injected members are ready
        // when the view first uses it.
        val presenter = ShareWifiPresenter(view, router)
        (ComponentContainer.get() as HomeGatewayComponent).inject(presenter)
        view.setPresenter(presenter)
    }

    fun attach(view: SelfServiceSecurityContract.View) {
        // This presenter has neither a router nor an interactor; everything beyond the view comes
        // from the injection that follows.
        val presenter = SelfServiceSecurityPresenter(view)
        (ComponentContainer.get() as HomeGatewayComponent).inject(presenter)
        view.setPresenter(presenter)
    }

    // --- HGW self-care devices (edit, whitelist)
    fun attach(view: EditHostContract.View) {
        // The edit presenter gets only the view and a new interactor; it has no router.
        view.setPresenter(EditHostPresenter(view, interactor()))
    }

    fun attach(view: WhitelistDeviceContract.View) {
        // Like the edit screen, the whitelist presenter gets only the view and a new interactor.
        view.setPresenter(WhitelistDevicePresenter(view, interactor()))
    }

    /**
     * The screen that renames a device of the home.
     */
    fun editHostFragment(homeId: String, device: Device): EditHostFragment = EditHostFragment.newInstance(homeId, device)

    /**
     * The whitelist of the home: the devices that keep their internet while the home's is paused.
     */
    fun whitelistDeviceFragment(homeId: String): WhitelistDeviceFragment = WhitelistDeviceFragment.newInstance(homeId)

    // --- HGW onboarding consents

    /**
     * The consent sheet of a service's home gateway, for openFullBottomSheetFragment. Without
     * consents it shows those hgw/consents gives for the product.
     */
    fun consentFragment(productId: String, homeId: String?, asset: Serializable?, consents: ConsentListResponse?,
                        analytics: HashMap<String, String>?): ConsentFragment {
        val fragment = ConsentFragment()
        fragment.arguments = Bundle().apply {
            // The keys are literal strings, not companion constants, so ConsentFragment must read
            // these exact names.
            putString("EXTRA_PRODUCT_ID", productId)
            putString("EXTRA_HOME_ID", homeId)
            putSerializable("EXTRA_ASSET", asset)
            // A null consent list is stored as null, which leaves the fragment to load the
            // product's consents itself.
            putSerializable("EXTRA_CONSENT_RESPONSE", consents)
            // A null analytics map is replaced by an empty one, so this key always holds a map.
            putSerializable("EXTRA_ANALYTICS_DATA", analytics ?: HashMap<String, String>())
        }
        return fragment
    }

    fun buildConsentPresenter(view: ConsentContract.ConsentView) {
        // The Lazy API client is passed as it is, together with the tracker from alertManager.
        view.setPresenter(HgwConsentPresenter(view, apiClient, stream, languageService, alertManager()))
    }

    /**
     * Gives the consent onboarding its presenter and shows its first page.
     */
    fun bindView(view: ConsentOnboardingContract.View) {
        // The onboarding presenter gets the Lazy API client, the shared stream and display
        // helpers, and the tracker from alertManager.
        val presenter = ConsentOnboardingPresenter(view, apiClient, stream, displayManager, languageService, alertManager())
        view.setPresenter(presenter)
        // start is called after setPresenter, so the view already holds the presenter when the
        // first page is shown.
        presenter.start()
    }

    /**
     * The intro and the links pages: a title image above their own texts and links.
     */
    fun initInfoPresenter(fragment: com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while it is.
        val context = fragment.requireContext()
        // The factory captures this context and builds a new HgwMultipleUrlView for each list of
        // urls and titles.
        fragment.linksViewFactory = com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment.LinksViewFactory { urls, titles ->
            HgwMultipleUrlView(context, urls, titles)
        }
        // The info pages use MinimalDisplayPresenter with the shared language service and display
        // manager.
        fragment.setPresenter(MinimalDisplayPresenter(fragment, languageService, displayManager))
    }

    /**
     * Pairing the home gateway's mesh, in the consent onboarding and in the setup.
     */
    fun initPairPresenter(fragment: ConsentDetailsFragment) {
        // Pairing always gets MeshDisplayPresenter, whatever the product.
        fragment.setPresenter(MeshDisplayPresenter(fragment, languageService, displayManager))
    }

    /**
     * What the product offers: setting up its mesh by hand where it can, else its time rules
     * where it has them, else safe surfing.
     */
    fun initProductPresenter(fragment: ConsentDetailsFragment) {
        val productId = fragment.productId
        fragment.setPresenter(when {
            // The checks run in order, so a product that allows both manual mesh and time rules
            // gets ManualMeshDisplayPresenter. A null productId skips both checks and falls
            // through to safe surfing.
            productId != null && displayManager.canSetUpMeshManualWithoutHomeId(productId) -> ManualMeshDisplayPresenter(fragment, languageService, displayManager)
            productId != null && displayManager.canManageTimeRulesWithoutHomeId(productId) -> TimeRuleDisplayPresenter(fragment, languageService, displayManager)
            else -> SafeSurfingDisplayPresenter(fragment, languageService, displayManager)
        })
    }

    /**
     * The summary at the end of the consent onboarding.
     */
    fun initSummaryPresenter(fragment: ConsentDetailsFragment) {
        // The summary uses TimeRuleAltDisplayPresenter for every product.
        fragment.setPresenter(TimeRuleAltDisplayPresenter(fragment, languageService, displayManager))
    }

    /**
     * The object that ComponentContainer.get() returns is cast to CoreComponent here and to
     * HomeGatewayComponent in the attach methods, so it must be both for these screens to be
     * built.
     */
    private fun alertManager(): AlertManager = (ComponentContainer.get() as CoreComponent).tracker
}
