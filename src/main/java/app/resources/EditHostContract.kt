package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.Device

/**
 * Renaming a device of a home gateway: the name the user types replaces the device's name on the
 * gateway, and the screens of the home show it from then on.
 */
interface EditHostContract {

    interface View : BaseView2<Presenter> {
        fun getHomeId(): String

        fun getDevice(): Device

        fun getNameText(): String

        fun showNameError(message: CharSequence)

        fun showSaving()

        fun showError(message: CharSequence)

        fun close()
    }

    interface Presenter : MvpPresenter {
        fun onSaveClicked()

        fun onCancelClicked()
    }
}
