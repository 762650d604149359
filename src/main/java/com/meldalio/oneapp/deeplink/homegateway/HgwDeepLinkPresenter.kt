package com.meldalio.oneapp.deeplink.homegateway

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.resources.BasePresenter
import app.resources.DeepLinkManager
import app.resources.Logger
import app.resources.SessionVariables
import com.meldalio.oneapp.homegateway.deeplink.HomeGatewayDeepLinkModule
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.service.data.entities.service.DashboardConsumption
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

/**
 * Opens a home-gateway deep link once the home of its service is loaded. A link the screen is
 * started with (a VIEW intent, as the system sends it) becomes the session's pending deep link
 * when none is pending, so that it is opened the same way as one the launcher kept.
 */
class HgwDeepLinkPresenter(
        view: HgwDeeplinkContract.View,
        interactor: HgwDeeplinkContract.Interactor,
        private val deepLinkManager: DeepLinkManager,
        private val sessionVariables: SessionVariables
) : BasePresenter<HgwDeeplinkContract.View, Any, HgwDeeplinkContract.Interactor>(view, null, interactor),
        HgwDeeplinkContract.Presenter {

    private var asset: IManageableAsset? = null
    private var consumption: DashboardConsumption? = null
    private var home: HgwHomeResponse? = null

    override fun onCreate() {
        val link = (mView.viewContext as? Activity)?.intent?.dataString
        if (!link.isNullOrEmpty() && sessionVariables.pendingDeeplink.isNullOrEmpty()) {
            sessionVariables.pendingDeeplink = link
        }
    }

    /**
     * A link that names no service (telekom://homegateway) needs no home and is dispatched at once.
     */
    override fun initializeHome(deeplink: String?) {
        val sid = deeplink?.let { serviceIdOf(Uri.parse(it)) }
        if (sid.isNullOrEmpty()) {
            mView.onHomeInitialized()
        } else {
            mInteractor.initHome(sid)
        }
    }

    override fun saveProduct(consumption: DashboardConsumption, asset: IManageableAsset?) {
        this.consumption = consumption
        this.asset = asset
    }

    override fun onSuccess(home: HgwHomeResponse) {
        this.home = home
        mView.onHomeInitialized()
    }

    override fun onError(throwable: Throwable) {
        Logger.error("The home of the deep link could not be loaded", throwable)
        mView.startDashboard()
    }

    /**
     * The loaded home, the gateway's product and the service go with the link as its parameters.
     */
    override fun dispatchFrom(activity: Activity, intent: Intent) {
        home?.id?.let { intent.putExtra(HomeGatewayDeepLinkModule.HOME_ID, it) }
        consumption?.encryptedHgwProductId?.let { intent.putExtra(HomeGatewayDeepLinkModule.ENCRYPTED_HGW_PRODUCT_ID, it) }
        asset?.let { intent.putExtra(HomeGatewayDeepLinkModule.ASSET, it) }
        deepLinkManager.dispatchFrom(activity, intent)
    }

    /**
     * The {sid} of telekom://hgw/{sid}[/...]; null for another link.
     */
    private fun serviceIdOf(uri: Uri): String? =
            if (uri.host == HGW_HOST) uri.pathSegments.firstOrNull() else null

    companion object {
        private const val HGW_HOST = "hgw"
    }
}
