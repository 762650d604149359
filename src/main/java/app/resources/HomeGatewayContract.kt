package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail

/**
 * The home gateway screen of a service: the home's internet status (paused or not), its Wi-Fi
 * name and password, its mesh and connected devices, safe surfing and threats, with the ways on to
 * the screens that manage them.
 */
interface HomeGatewayContract {

    interface View : BaseView2<Presenter> {
        /** The home this screen shows. */
        fun getHomeDevice(): HgwHomeResponse

        fun getSid(): String

        fun getServiceType(): String?

        /** The service, segment and plan name that analytics events carry. */
        fun getTrackingParams(): Map<String, Any?>

        fun getHomeDetailResponse(): HgwHomeDetailResponse?

        fun setHomeDetailResponse(response: HgwHomeDetailResponse)

        fun getNetworkName(): String?

        /** 2 while the internet is shown enabled, 3 while it is shown paused. */
        fun getInternetStatus(): Int

        fun setViewErrorState(showError: Boolean)

        fun setViewLoadingState(loading: Boolean)

        fun updateView()

        fun setSafeSurfingCount(count: Int)

        fun updatePassword(name: String, password: String)

        fun setPasswordSaved(saved: Boolean)

        fun setHomeLocked(locked: Boolean)

        fun showInternetEnabled()

        fun showInternetPaused()

        fun showLoading()

        fun showProgress()

        fun showPauseDialog()

        fun setStatus(status: StreamData.Status)

        fun setThreatDetails(detail: ThreatDetail?)
    }

    interface Presenter : MvpPresenter {
        fun onManageConnectedDevicesClicked(response: HgwHomeDetailResponse?)

        fun onPauseInternetClicked()

        fun onEnableInternetClicked()

        fun onPauseConfirmed()

        fun onSetupTimeRulesClicked()

        fun onOpenDetailsClicked()

        fun onThreatDetailClicked(detail: ThreatDetail?)

        fun onSetupMeshDevicesClicked()

        fun getEncryptedPassword(password: String?, networkName: String?): String?

        fun onNetworkNameEntered(name: String?)

        fun onOpenSecurityPage(adVertSeCode: String?)

        fun clearHomeCache()

        fun onPasswordEntered(password: String?)

        fun showThreatDetail(detail: ThreatDetail?)

        fun showErrorState()

        fun trackEvent(event: String?, meshCount: String?, connectedCount: String?)
    }

    interface Interactor {
        /** Reloads the home's details, asking the gateway under the given network name. */
        fun updateNetworkName(name: String?)

        fun enableInternet(home: HgwHomeResponse)

        fun pauseInternet(home: HgwHomeResponse)

        fun updatePassword(password: String?)
    }

    interface Router {
        fun openConnectedDevices(homeId: String, sid: String, serviceType: String?)

        fun openTimeRules(homeId: String, sid: String, serviceType: String?)

        fun openDetails(homeId: String, sid: String)

        fun openThreatDetail(homeId: String, detail: ThreatDetail?)

        fun openMeshDevices(sid: String, serviceType: String?, homeId: String)

        fun openSecurityPage(adVertSeCode: String?, sid: String, serviceType: String?)
    }
}
