/*
 * Fills the confirmation screen with one header item, then one order item for each order in the
 * tariff response, each named by the asset found for its product id. Validation of the footer form
 * through FormValidator sends the user home through the router, and so does onFinish.
 */
package app.resources

import com.meldalio.oneapp.service.api.response.TariffConfirmResponse
import com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings

internal class ConfirmPresenterImpl(view : ConfirmContract.ConfirmView, router : ConfirmContract.ConfirmRouter, interactor : ConfirmContract.ConfirmInteractor, private val dataSource : AssetManager, private val nameFormatter: NameFormatter, private val settings: IServiceCmsSettings) : BasePresenter<ConfirmContract.ConfirmView, ConfirmContract.ConfirmRouter, ConfirmContract.ConfirmInteractor>(view, router, interactor), ConfirmContract.ConfirmPresenter {

    override fun onCreate() {
        super.onCreate()
        mForm = FormValidator.create()
        mForm.attach(mView.getFooter())
        // validation() is forced non-null here, and each value it emits opens home.
        mForm.validation()!!.subscribe({
            mRouter.openHome()
        })
    }

    override fun showConfirmation(response: TariffConfirmResponse?) {
        mView.showEvent(ConfirmHeaderItem(response, Strings.Titles.tariffConfirmSuccess))
        if (response != null && response.orders != null) {
            response.orders!!.forEach {
                // findAsset can return null, which leaves the item's name null; a response with
                // two orders gives a header plus two order rows.
                mView.showEvent(ConfirmOrderItem(TariffConfirmSuccessCompletedListItemView.Item(it, dataSource.findAsset(it.productId)?.getFormattedName(nameFormatter))))
            }
        }
    }

    override fun isMsisdnInHeaderEnabled(): Boolean {
        return settings.isMsisdnInHeaderForTCEnabled()
    }

    override fun onFinish() {
        mRouter.openHome()
    }
}
