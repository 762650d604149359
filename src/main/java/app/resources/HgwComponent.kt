package app.resources

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import android.os.Bundle
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.ConsentFragment
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.setting.components.hgwconsent.detail.multipleurldetail.HgwMultipleUrlView
import common.ConsentContract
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

    companion object {
        const val EXTRA_SID = "Param.Sid"
        const val EXTRA_HOME_ID = "Param.HomeId"
        const val EXTRA_HGW_PRODUCT_ID = "Param.HgwProductId"
        const val EXTRA_DEVICE_ID = "Param.DeviceId"
        const val EXTRA_ACTION = "Param.Action"
    }

    // --- HGW onboarding consents

    /**
     * The consent sheet of a service's home gateway, for openFullBottomSheetFragment. Without
     * consents it shows those hgw/consents gives for the product.
     */
    fun consentFragment(productId: String, homeId: String?, asset: Serializable?, consents: ConsentListResponse?,
                        analytics: HashMap<String, String>?): ConsentFragment {
        val fragment = ConsentFragment()
        fragment.arguments = Bundle().apply {
            putString("EXTRA_PRODUCT_ID", productId)
            putString("EXTRA_HOME_ID", homeId)
            putSerializable("EXTRA_ASSET", asset)
            putSerializable("EXTRA_CONSENT_RESPONSE", consents)
            putSerializable("EXTRA_ANALYTICS_DATA", analytics ?: HashMap<String, String>())
        }
        return fragment
    }

    fun buildConsentPresenter(view: ConsentContract.ConsentView) {
        view.setPresenter(HgwConsentPresenter(view, apiClient, stream, languageService, alertManager()))
    }

    /**
     * Gives the consent onboarding its presenter and shows its first page.
     */
    fun bindView(view: ConsentOnboardingContract.View) {
        val presenter = ConsentOnboardingPresenter(view, apiClient, stream, displayManager, languageService, alertManager())
        view.setPresenter(presenter)
        presenter.start()
    }

    /**
     * The intro and the links pages: a title image above their own texts and links.
     */
    fun initInfoPresenter(fragment: com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment) {
        val context = fragment.requireContext()
        fragment.linksViewFactory = com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment.LinksViewFactory { urls, titles ->
            HgwMultipleUrlView(context, urls, titles)
        }
        fragment.setPresenter(MinimalDisplayPresenter(fragment, languageService, displayManager))
    }

    /**
     * Pairing the home gateway's mesh, in the consent onboarding and in the setup.
     */
    fun initPairPresenter(fragment: ConsentDetailsFragment) {
        fragment.setPresenter(MeshDisplayPresenter(fragment, languageService, displayManager))
    }

    /**
     * What the product offers: setting up its mesh by hand where it can, else its time rules
     * where it has them, else safe surfing.
     */
    fun initProductPresenter(fragment: ConsentDetailsFragment) {
        val productId = fragment.productId
        fragment.setPresenter(when {
            productId != null && displayManager.canSetUpMeshManualWithoutHomeId(productId) -> ManualMeshDisplayPresenter(fragment, languageService, displayManager)
            productId != null && displayManager.canManageTimeRulesWithoutHomeId(productId) -> TimeRuleDisplayPresenter(fragment, languageService, displayManager)
            else -> SafeSurfingDisplayPresenter(fragment, languageService, displayManager)
        })
    }

    /**
     * The summary at the end of the consent onboarding.
     */
    fun initSummaryPresenter(fragment: ConsentDetailsFragment) {
        fragment.setPresenter(TimeRuleAltDisplayPresenter(fragment, languageService, displayManager))
    }

    private fun alertManager(): AlertManager = (ComponentContainer.get() as CoreComponent).tracker
}
