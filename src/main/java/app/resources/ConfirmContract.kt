/*
 * Declares the view, presenter, router and interactor roles for the tariff-confirmation success
 * screen, where the presenter feeds list items to the view and asks the router to go home.
 */
package app.resources

import com.meldalio.oneapp.service.api.response.TariffConfirmResponse

class ConfirmContract {
    interface ConfirmView : BaseView2<ConfirmPresenter> {
        fun showEvent(event: ListItem<*>)
        fun getFooter() : FormInput
    }

    interface ConfirmPresenter : BaseView {
        fun showConfirmation(response : TariffConfirmResponse?)
        fun isMsisdnInHeaderEnabled(): Boolean
        fun onFinish()
    }

    interface ConfirmRouter : BaseCmdFactory {
        fun openHome()
    }

    interface ConfirmInteractor : Interactor<ConfirmPresenter> {
    }
}
