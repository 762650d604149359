package app.resources

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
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

    // --- HGW deep links: the routes whose screens other parts of the home gateway open. Each gives
    // the home gateway of the service, the screen of the route on top where this build has it.

    /**
     * telekom://hgw/{sid}/router: the service's home gateway.
     */
    override fun provideRouterDetailDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                             hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/consent: the service's home gateway, whose consents are asked on opening.
     */
    override fun provideConsentActivationDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                                  hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/mesh: the service's home gateway, with its mesh devices.
     */
    override fun provideMeshSetupScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                                stepNumber: String?, hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/security: the service's home gateway.
     */
    override fun provideWifiConfigDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                           hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/settings: the service's home gateway.
     */
    override fun provideWifiSettingDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                            hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/safeSurfing: the service's home gateway.
     */
    override fun provideSafeSurfingScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                                  hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/internetSecurity: the service's home gateway.
     */
    override fun provideInternetSecurityScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                                       hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/device/{deviceId}/edit: the device, to be edited, over the home's devices.
     */
    override fun provideEditDeviceDetailScreenDeeplink(context: Context, sid: String?, homeId: String?, deviceId: String?,
                                                       analytics: HashMap<String, String>?, hgwProductId: String?,
                                                       encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null),
                    hostDetailsIntent(context, sid, homeId, deviceId, "edit"))

    /**
     * telekom://hgw/{sid}/ruleList: the service's home gateway.
     */
    override fun provideRuleListScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                               hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/rule/{ruleId}: the service's home gateway.
     */
    override fun provideRuleDetailScreenDeeplink(context: Context, sid: String?, homeId: String?, ruleId: String?,
                                                 analytics: HashMap<String, String>?, hgwProductId: String?,
                                                 encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/rule/{ruleId}/deleteTimeRule: the service's home gateway.
     */
    override fun provideRuleDeleteDeeplink(context: Context, sid: String?, homeId: String?, ruleId: String?,
                                           analytics: HashMap<String, String>?, hgwProductId: String?,
                                           encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    /**
     * telekom://hgw/{sid}/rule/{ruleId}/updateTimeRule: the service's home gateway.
     */
    override fun provideRuleUpdateDeeplink(context: Context, sid: String?, homeId: String?, ruleId: String?,
                                           analytics: HashMap<String, String>?, hgwProductId: String?,
                                           encryptedHgwProductId: String?): RestoredCmd =
            stack(context, hostsIntent(context, sid, homeId, hgwProductId, null))

    companion object {
        const val EXTRA_SID = "Param.Sid"
        const val EXTRA_HOME_ID = "Param.HomeId"
        const val EXTRA_HGW_PRODUCT_ID = "Param.HgwProductId"
        const val EXTRA_DEVICE_ID = "Param.DeviceId"
        const val EXTRA_ACTION = "Param.Action"
    }
}
