package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse

/**
 * One device of a home gateway: its name and addresses, whether its internet is paused, and the
 * actions on it (pause or resume its internet, remove it from the home).
 */
interface HostDetailsContract {

    interface View : BaseView2<Presenter> {
        fun getHomeId(): String

        fun getHostId(): String

        fun showLoading()

        fun showDevice(device: Device, canPause: Boolean, canRemove: Boolean)

        fun showError(message: CharSequence)

        fun close()

        // --- HGW self-care devices (edit, whitelist)
        /**
         * Whether the device may be renamed here.
         */
        fun showEditName(visible: Boolean)

        /**
         * The time rules of the home that apply to the device, under the heading that opens them.
         */
        fun showTimeRules(rules: List<TimeRuleDetailResponse>)

        fun openEditHost(homeId: String, device: Device)

        /** The sheet of the home's time rules to apply to the device. */
        fun openTimeRules(homeId: String, device: Device)

        // --- HGW deep links
        /**
         * The action the screen was opened with by a device link ("pause" or "unpause"); null
         * when there is none.
         */
        fun getAction(): String?
    }

    interface Presenter : MvpPresenter {
        fun onPauseClicked()

        fun onRemoveClicked()

        // --- HGW self-care devices (edit, whitelist)
        fun onEditClicked()

        fun onTimeRulesClicked()
    }
}
