package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse

/**
 * The home gateway self-care of a fixed internet service: the gateway's and the home's status,
 * the home's internet (paused or not), Wi-Fi (shared from here), devices and meshes, and the way
 * on to the Wi-Fi security the customer manages themself.
 */
interface HgwSelfcareContract {

    interface View : BaseView2<Presenter> {
        fun getSid(): String

        fun getHomeId(): String?

        fun getHgwProductId(): String?

        /** The action a deep link asks for (pause or resume the home's internet), or null. */
        fun getAction(): String?

        fun showLoading()

        /** Nothing of the home could be shown; the retry reloads it. */
        fun showError(message: CharSequence)

        fun showHome(home: HgwHomeResponse, detail: HgwHomeDetailResponse)

        /** A change was refused; the home stays shown. */
        fun showMessage(message: CharSequence)
    }

    interface Presenter : MvpPresenter {
        fun onRetryClicked()

        fun onSecurityClicked()
    }

    interface Router {
        fun openSelfServiceSecurity(homeId: String, ssid: String?)
    }
}
