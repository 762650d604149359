package app.resources

/**
 * Sharing the home's Wi-Fi: its name and password, and the Wi-Fi code (the text a phone camera
 * joins the network from) sent to another app.
 */
interface ShareWifiContract {

    interface View : BaseView2<Presenter> {
        fun getSsid(): String?

        fun getPassword(): String?

        /** The id of the gateway's wireless network, that its configuration is read under. */
        fun getWLanId(): String?

        fun showLoading()

        fun showWifi(ssid: String, password: String)

        fun showError(message: CharSequence)
    }

    interface Presenter : MvpPresenter {
        fun onShareClicked()
    }

    interface Router {
        fun shareText(title: CharSequence, text: String)
    }
}
