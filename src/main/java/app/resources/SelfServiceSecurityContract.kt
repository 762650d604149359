package app.resources

/**
 * The home Wi-Fi's security that the customer manages themself: the network's name and a new
 * password, stored on the home gateway.
 */
interface SelfServiceSecurityContract {

    interface View : BaseView2<Presenter> {
        fun getHomeId(): String

        fun getSsid(): String?

        fun showNetworkName(name: String)

        fun showSaving()

        fun showSaved(message: CharSequence)

        fun showError(message: CharSequence)
    }

    interface Presenter : MvpPresenter {
        fun onSaveClicked(name: String, password: String)
    }
}
