package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse

/**
 * The devices of a home gateway (its hosts), below the home's status: whether its internet is
 * paused and how many devices are connected. A device opens its details.
 */
interface SelfCareHgwHostsContract {

    interface View : BaseView2<Presenter> {
        fun getSid(): String

        fun getHomeId(): String?

        fun getHgwProductId(): String?

        fun showLoading()

        fun showError(message: CharSequence)

        fun showHome(detail: HgwHomeDetailResponse)

        fun showDevices(connected: List<Device>, disconnected: List<Device>)

        // --- HGW self-care devices (edit, whitelist)
        /**
         * Whether the home's whitelist (the devices that stay online while the home is paused)
         * can be opened from here.
         */
        fun showWhitelistEntry(visible: Boolean)

        fun openWhitelist(homeId: String)
    }

    interface Presenter : MvpPresenter {
        fun onDeviceClicked(device: Device)

        fun onHomeInternetClicked()

        fun onRetryClicked()

        // --- HGW self-care devices (edit, whitelist)
        fun onWhitelistClicked()
    }

    interface Router {
        fun openDevice(sid: String, homeId: String, deviceId: String)
    }
}
