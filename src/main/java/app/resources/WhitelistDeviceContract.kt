package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.Device

/**
 * The whitelist of a home: the devices that keep their internet while the home's internet is
 * paused. Each device of the home is listed with a switch that puts it on or takes it off.
 */
interface WhitelistDeviceContract {

    interface View : BaseView2<Presenter> {
        fun getHomeId(): String

        fun showLoading()

        fun showDevices(devices: List<Device>)

        /**
         * A change of the device is running (busy true) or has ended; the item shows the device's
         * current whitelist state.
         */
        fun showDeviceBusy(device: Device, busy: Boolean)

        fun showError(message: CharSequence)
    }

    interface Presenter : MvpPresenter {
        fun onWhitelistChanged(device: Device, whitelisted: Boolean)

        fun onRetryClicked()
    }
}
