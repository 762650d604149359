package app

import android.os.Bundle
import app.resources.BaseView2
import app.resources.LifecycleAwareView
import app.resources.MvpPresenter
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail

/**
 * The home gateway header of a fixed internet service: the home's internet status (pause and
 * resume), its Wi-Fi name with sharing, connected and mesh devices, time rules, safe surfing and
 * the security report, each shown as the home's capabilities allow.
 */
interface FixedInternetHgwContract {

    interface View : BaseView2<Presenter>, LifecycleAwareView {
        /** Redraws the header from the home and the latest home detail. */
        fun refreshView()

        /** 1 while a change runs, 2 while the internet is shown connected, 3 while paused. */
        fun getInternetState(): Int

        fun setInternetStatusPending(pending: Boolean)

        fun setWifiCredentials(ssid: String, password: String)

        fun setShareWifiVisible(visible: Boolean)

        fun setViewLoadingState(showShimmer: Boolean)

        fun setViewErrorState(showRetry: Boolean)

        fun setThreatDetailsStatus(status: StreamData.Status)

        fun setSafeSurfingDevicesCount(count: Int)

        fun getHomeResponse(): HgwHomeResponse

        /** Shows the status as changing (progress) until the answer comes. */
        fun clearInternetStatus()

        fun setInternetPaused()

        fun setInternetConnected()

        fun clearInternetState()

        fun setHomeDetailResponse(homeDetailResponse: HgwHomeDetailResponse?)

        fun getHomeDetailResponse(): HgwHomeDetailResponse?

        fun setThreatDetails(threatDetail: ThreatDetail)

        fun getAnalyticsMapForTracking(): HashMap<String, String>

        fun showPauseDialog()

        fun getSid(): String

        fun getAnalyticsMap(): HashMap<String, String>

        fun getHomeIdValue(): String?
    }

    interface Presenter : MvpPresenter {
        /** Asks to confirm the pause first. */
        fun pauseInternet()

        fun confirmPauseInternet()

        fun resumeInternet()

        /** Reads the home's status (its internet, paused or not) again. */
        fun refreshStatus()

        fun loadHomeDetail(homeId: String)

        fun loadThreatDetails(homeId: String)

        /** The arguments of the share Wi-Fi dialog besides the network name. */
        fun buildShareWifiInfo(password: String?, hgwProductId: String): Bundle

        fun openConnectedDevices(homeDetailResponse: HgwHomeDetailResponse?)

        fun openMeshSetup()

        fun openTimeRules()

        fun openThreatDetails(threatDetail: ThreatDetail)

        fun openSafeSurfing()

        fun openRuleWhitelist(homeId: String)

        fun trackEvent(event: String, meshCount: String?, connectedCount: String?)
    }

    interface Router {
        fun openConnectedDevices(sid: String, homeId: String)

        fun openMeshSetup(sid: String, homeId: String?)

        fun openTimeRules(sid: String, homeId: String)

        fun openThreatDetails(homeId: String, threatDetail: ThreatDetail)

        fun openSafeSurfing(sid: String, homeId: String)

        fun openRuleWhitelist(sid: String, homeId: String)
    }
}
