/*
 * Declares the roles of the tariff-confirmation screen. The interactor loads a pending tariff
 * detail and sends confirm requests, passing the results back through the presenter. The presenter
 * drives the view's title, content, loading state and messages, and the router opens the product,
 * detail, bottom sheet and confirmation-result screens.
 */
package app.resources

import com.meldalio.oneapp.service.api.request.TariffConfirmRequest
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffPendingDetail
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import java.io.Serializable

class TariffConfirmContract {
    interface TariffConfirmView : BaseView2<TariffConfirmPresenter> {
        fun getTariffName() : String
        fun showTitle(resId : Int)
        fun showContent()
        fun setButtonEnabled(enabled : Boolean)
        fun getPriceInfo() : FormInput
        fun showMessage(message: String)
        fun showMessageRes(messageId : Int)
        fun getProduct() : DetailedProduct?
        fun setLoading(isLoading : Boolean)
        fun showContact(contact : Serializable?)
        fun showServiceId(serviceId : String)
        fun showEvent(event : ListItem<*>)
        fun isValid() : Boolean
    }

    interface TariffConfirmPresenter : BaseView {
        fun isLoading() : Boolean
        fun showLoading()
        /**
         * When this is null or empty, the interactor loads the pending detail for the last tariff
         * id instead.
         */
        fun getTariffId(): String?
        fun showPendingDetail(report: TariffPendingDetail)
        fun showError(error : Throwable)
        /**
         * Transformers that the interactor applies with compose to its confirm and pending
         * streams.
         */
        fun getConfirmObservable() : ConsentStream<TariffConfirmResponse>
        fun getPendingObservable() : ConsentStream<TariffPendingDetail>
        fun isPending(): Boolean
        fun hideProgress()
        fun showConfirmation(response : TariffConfirmResponse)
        fun isConfirmed() : Boolean
    }

    interface TariffConfirmRouter : BaseCmdFactory {
        fun openProduct(data : DetailedProduct)
        fun openBottomSheet()
        /**
         * Unlike the other router methods, this returns a RestoredCmd from ServiceBuilder instead
         * of starting an activity.
         */
        fun getDetailProvider(id: String): RestoredCmd
        fun openDetail(id: String, item: ServiceItem?)
        /**
         * Either argument may be null.
         */
        fun openConfirmation(contact: Serializable?, response: TariffConfirmResponse?)
    }

    interface TariffConfirmInteractor : Interactor<TariffConfirmPresenter> {
        fun confirmTariff(request: TariffConfirmRequest)
        fun findAsset(msisdn: String): IManageableAsset?
    }
}
