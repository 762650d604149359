package app.resources

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import android.os.Bundle
import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.homegateway.components.internetsecurity.allowwebsitedialog.AllowWebsiteDialogFragment
import com.meldalio.oneapp.homegateway.components.internetsecurity.internetsecuritywebsites.InternetSecurityWebsitesActivity
import com.meldalio.oneapp.homegateway.components.internetsecurity.manageinternetsecurity.ManageInternetSecurityActivity
import com.meldalio.oneapp.homegateway.components.internetsecurity.protectioninfo.ProtectionInfoFragment
import com.meldalio.oneapp.homegateway.components.safesurfing.managesafesurfing.ManageSafeSurfingActivity
import com.meldalio.oneapp.homegateway.components.safesurfing.onboarding.SafeSurfingOnboardingFragment
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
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

    // --- HGW safe surfing and internet security

    fun bindManageSafeSurfingView(view: ManageSafeSurfingContract.View) {
        view.setPresenter(ManageSafeSurfingPresenter(view, SafeSurfingInteractor(apiClient, interactor()), stream) { SafeSurfingOnboardingFragment() })
    }

    fun inject(fragment: SafeSurfingOnboardingFragment) {
        fragment.setPresenter(SafeSurfingOnboardingPresenter(fragment))
    }

    fun inject(activity: ManageInternetSecurityActivity) {
        activity.setPresenter(ManageInternetSecurityPresenter(activity, ThreatDetailInteractorImpl(dataManager),
                ThreatWebsiteRouter(activity.viewContext, this), stream))
    }

    fun inject(activity: InternetSecurityWebsitesActivity) {
        activity.setPresenter(InternetSecurityWebsitesPresenter(activity, AllowBlockWebsiteInteractor(dataManager),
                AllowWebsiteRouter(activity.viewContext, this), stream))
    }

    fun attach(fragment: ProtectionInfoFragment) {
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
            putString(EXTRA_ALLOW_HGW_DEVICE, homeId)
            putString(EXTRA_THREAT_ID, threatId)
        }
        return fragment
    }

    fun manageSafeSurfingIntent(context: Context, homeId: String?, productId: String?): Intent =
            Intent(context, ManageSafeSurfingActivity::class.java)
                    .putExtra(EXTRA_SAFE_SURFING_HGW_DEVICE, homeId)
                    .putExtra(EXTRA_SAFE_SURFING_PRODUCT_ID, productId)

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
    fun provideSafeSurfingScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                         hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd {
        val home = homeId ?: sid?.let { dataManager.getHomeIdFromProdId(it) }
        return stack(context, hostsIntent(context, sid, home, hgwProductId, null), manageSafeSurfingIntent(context, home, sid))
    }

    /**
     * telekom://hgw/{sid}/internetSecurity: the threats blocked in the service's home, over the
     * home gateway.
     */
    fun provideInternetSecurityScreenDeeplink(context: Context, sid: String?, homeId: String?, analytics: HashMap<String, String>?,
                                              hgwProductId: String?, encryptedHgwProductId: String?): RestoredCmd {
        val home = homeId ?: sid?.let { dataManager.getHomeIdFromProdId(it) }
        return stack(context, hostsIntent(context, sid, home, hgwProductId, null), manageInternetSecurityIntent(context, home, null))
    }

    companion object {
        const val EXTRA_SID = "Param.Sid"
        const val EXTRA_HOME_ID = "Param.HomeId"
        const val EXTRA_HGW_PRODUCT_ID = "Param.HgwProductId"
        const val EXTRA_DEVICE_ID = "Param.DeviceId"
        const val EXTRA_ACTION = "Param.Action"
        // --- HGW safe surfing and internet security
        const val EXTRA_SAFE_SURFING_HGW_DEVICE = "ManageSafeSurfingContract.HgwDevice"
        const val EXTRA_SAFE_SURFING_PRODUCT_ID = "ManageSafeSurfingContract.ProductId"
        const val EXTRA_SECURITY_HGW_DEVICE = "ManageInternetSecurityContract.HgwDevice"
        const val EXTRA_THREAT_DETAIL = "ManageInternetSecurityContract.ThreatDetail"
        const val EXTRA_THREAT_ID = "ManageInternetSecurityContract.ThreatId"
        const val EXTRA_ALLOW_HGW_DEVICE = "AllowWebsiteDialogContract.HgwDevice"
        const val EXTRA_WEBSITES_HGW_DEVICE = "InternetSecurityWebsitesContract.HgwDevice"
        const val EXTRA_WEBSITE_LIST = "InternetSecurityWebsitesContract.WebsiteList"
        const val EXTRA_PROTECTION_TITLE = "ProtectionInfoContract.Title"
        const val EXTRA_PROTECTION_SUBTITLE = "ProtectionInfoContract.Subtitle"
        const val EXTRA_PROTECTION_TEXT = "ProtectionInfoContract.ShowProtectionText"
    }
}
