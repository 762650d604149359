package app.resources

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import android.os.Bundle
import com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment
import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.TimePeriodFragment
import com.meldalio.oneapp.homegateway.components.timerules.editname.EditTimeRuleNameFragment
import com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity
import com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesFragment
import com.meldalio.oneapp.homegateway.components.timerules.timeruledetail.TimeRuleDetailsActivity
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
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
        protected val languageService: LanguageService
) : IHomeGatewayBuilder {

    protected fun interactor() = HgwSelfcareInteractor(apiClient, dataManager, stream)

    fun attach(view: SelfCareHgwHostsContract.View) {
        val context = view.viewContext
        val router = object : BaseRouter(context), SelfCareHgwHostsContract.Router {
            override fun openDevice(sid: String, homeId: String, deviceId: String) {
                mContext.startActivity(hostDetailsIntent(mContext, sid, homeId, deviceId, null))
            }
        }
        view.setPresenter(SelfCareHgwHostsPresenter(view, router, interactor(), stream, displayManager, languageService))
    }

    fun attach(view: HostDetailsContract.View) {
        view.setPresenter(HostDetailsPresenter(view, interactor(), stream, displayManager, languageService))
    }

    fun hostsIntent(context: Context, sid: String?, homeId: String?, hgwProductId: String?, action: String?): Intent =
            Intent(context, SelfCareHgwHostsActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HOME_ID, homeId)
                    .putExtra(EXTRA_HGW_PRODUCT_ID, hgwProductId)
                    .putExtra(EXTRA_ACTION, action)

    fun hostDetailsIntent(context: Context, sid: String?, homeId: String?, deviceId: String?, action: String?): Intent =
            Intent(context, HostDetailsActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HOME_ID, homeId)
                    .putExtra(EXTRA_DEVICE_ID, deviceId)
                    .putExtra(EXTRA_ACTION, action)

    /**
     * The home gateway of the home loaded last: its devices under the home's status.
     */
    override fun provideHomeGatewayIntent(context: Context, clearStack: Boolean): Intent {
        val home = dataManager.homeResponses.values.lastOrNull()
        val intent = hostsIntent(context, home?.id?.let { dataManager.getProdIdFromHomeId(it) }, home?.id, null, null)
        if (clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }

    /**
     * telekom://hgw/{sid}: the service's home gateway, its status above its devices.
     */
    override fun provideServiceDetailsScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                                     hgwProductId: String?, encryptedHgwProductId: String?, asset: Serializable?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}?action={action}: the home gateway, pausing or resuming the home's internet.
     */
    override fun provideHomeActionDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                           action: String?, hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, action))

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

    private fun stack(context: Context, vararg intents: Intent): RestoredCmd {
        val cmd = RestoredCmd.create(context)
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
                    mContext.startActivity(timeRuleDetailsIntent(mContext, sessionId, homeId, timeRuleResponse?.id))
                }

                override fun openBottomSheet(timeRuleResponse: TimeRuleDetailResponse?, sessionId: String?, homeId: String?,
                                             extraParams: HashMap<String, String>?) {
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
                    fragment.arguments = timeRuleArguments(sessionId, homeId, rule, extraParams, null)
                    mFragmentCallback.openFullBottomSheetFragment(fragment)
                }
            }

    fun attach(view: TimeRuleContracts.ManageTimeRuleView) {
        view.setPresenter(ManageTimeRulePresenter(view, timeRuleRouter(view.viewContext), interactor(), dataManager, stream,
                displayManager, languageService))
    }

    fun attach(view: TimeRuleContracts.TimeRuleDetailsView) {
        view.setPresenter(TimeRuleDetailsPresenter(view, timeRuleRouter(view.viewContext), TimeRuleDetailPresenterImpl(dataManager),
                interactor(), stream, languageService))
    }

    fun attach(view: TimeRuleContracts.SelectDevicesView) {
        view.setPresenter(SelectDevicesPresenter(view, timeRuleRouter(view.viewContext), timeRuleActions(), interactor(),
                displayManager, languageService))
    }

    fun inject(fragment: ApplyTimeRuleFragment) {
        fragment.setPresenter(ApplyTimeRulePresenter(fragment, timeRuleRouter(fragment.viewContext), timeRuleActions(), dataManager,
                stream, displayManager, languageService))
    }

    fun inject(fragment: TimePeriodFragment) {
        fragment.setPresenter(TimePeriodPresenter(fragment, timeRuleRouter(fragment.viewContext), timeRuleActions(), languageService))
    }

    fun inject(fragment: EditTimeRuleNameFragment) {
        fragment.setPresenter(EditTimeRuleNamePresenter(fragment, timeRuleActions(), languageService))
    }

    /**
     * The arguments of a rule's bottom sheet: the service, its home, the rule (null for a new one),
     * the analytics parameters and, for applying rules to a device, the device.
     */
    fun timeRuleArguments(sid: String?, homeId: String?, rule: TimeRuleDetailResponse?, extraParams: HashMap<String, String>?,
                          device: Device?): Bundle {
        val arguments = Bundle()
        arguments.putString(TimeRuleContracts.ARG_PRODUCT_ID, sid)
        arguments.putString(TimeRuleContracts.ARG_HOME_ID, homeId)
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
        fragment.arguments = timeRuleArguments(sid, homeId, null, null, device)
        return fragment
    }

    fun timeRulesIntent(context: Context, sid: String?, homeId: String?): Intent =
            Intent(context, ManageTimeRuleActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HOME_ID, homeId)

    fun timeRuleDetailsIntent(context: Context, sid: String?, homeId: String?, ruleId: String?): Intent =
            Intent(context, TimeRuleDetailsActivity::class.java)
                    .putExtra(EXTRA_SID, sid)
                    .putExtra(EXTRA_HOME_ID, homeId)
                    .putExtra(TimeRuleContracts.EXTRA_RULE_ID, ruleId)

    /**
     * telekom://hgw/{sid}/ruleList: the time rules of the service's home gateway, over its devices.
     */
    fun provideRuleListScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                      hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null), timeRulesIntent(context, sid, homeId))

    /**
     * telekom://hgw/{sid}/rule/{ruleId}: a time rule, over the list of the home's rules.
     */
    fun provideRuleDetailScreenDeeplink(context: Context, sid: String?, homeId: String?, ruleId: String?,
                                        analytics: HashMap<String, String>?, hgwProductId: String?,
                                        encryptedHgwProductId: String?): RestoredCmd =
            stack(context, timeRulesIntent(context, sid, homeId), timeRuleDetailsIntent(context, sid, homeId, ruleId))

    companion object {
        const val EXTRA_SID = "Param.Sid"
        const val EXTRA_HOME_ID = "Param.HomeId"
        const val EXTRA_HGW_PRODUCT_ID = "Param.HgwProductId"
        const val EXTRA_DEVICE_ID = "Param.DeviceId"
        const val EXTRA_ACTION = "Param.Action"
    }
}
