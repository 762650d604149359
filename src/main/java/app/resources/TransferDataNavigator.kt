/*
 * Carries out the transfer flow's navigation by starting activities from the router's context and
 * by building card views. Screen intents come from ServiceBuilder's service, data pack and success
 * factories, and the offer list screens are named in the EXTRA_FRAGMENT extra. The card methods
 * cast ServiceBuilder's views to the concrete card types the contract returns.
 */
package app.resources

import android.content.Context
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo
import com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata.SelectDataToTransferView
import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionGroup
import com.meldalio.oneapp.serviceinterface.data.DataPack
import com.meldalio.oneapp.serviceinterface.data.DataRange
import com.meldalio.oneapp.serviceinterface.data.DataUnit
import java.io.Serializable

class TransferDataNavigator(context: Context, private val intentFactory: ServiceBuilder) : BaseRouter(context), TransferDataContract.TransferDataNavigation {

    override fun openServiceOffers(product: Product, type: ConsumptionGroup.Type) {
        // The consumption group type is converted first, so the intent carries an
        // OfferGroupsInfo.Type.
        val offerType: OfferGroupsInfo.Type = type.toOfferGroupsInfoType()
        // The intent carries the product's category and id, plus the screen type and offer type as
        // extras.
        mContext.startActivity(
            ServiceBuilder.createServiceIntent(mContext, product.getCategory(), product.getId(), null)
                .putExtra("EXTRA_FRAGMENT", ScreenType.SERVICE_OFFER_LIST_SCREEN)
                .putExtra("EXTRA_OFFER_TYPE", offerType)
        )
    }

    override fun openCategoryOffers(categoryId: String, product: Product, title: String) {
        // The category id and title go along as extras with the category offer list screen type.
        mContext.startActivity(
            ServiceBuilder.createServiceIntent(mContext, product.getCategory(), product.getId(), null)
                .putExtra("EXTRA_CATEGORY_ID", categoryId)
                .putExtra("EXTRA_CATEGORY_OFFER_LIST_TITLE", title)
                .putExtra("EXTRA_FRAGMENT", ScreenType.CATEGORY_OFFER_LIST_SCREEN)
        )
    }

    override fun openDataPack(id: String, product: Product, title: String, text: String, unit: DataUnit, isDonor: Boolean, isDonorCheckingEnabled: Boolean, currentValue: Float, recurrenceState: Serializable?, dataTabSavedState: Serializable?, serviceOfferSavedState: Serializable?) {
        mContext.startActivity(
            ServiceBuilder.createDataPackIntent(
                mContext,
                id,
                product,
                title,
                text,
                unit,
                isDonor,
                isDonorCheckingEnabled,
                currentValue,
                recurrenceState,
                dataTabSavedState,
                serviceOfferSavedState
            )
        )
    }

    override fun createSelectDataCard(elementId: String, range: DataRange, pack: DataPack, unit: DataUnit): SelectDataToTransferView? {
        // The non-null cast throws when the builder returns null or another view, so this never
        // returns null despite its nullable type.
        return ServiceBuilder.createSelectDataView(mContext, elementId, range, pack, unit) as SelectDataToTransferView
    }

    override fun createRecurringCard(isRecurring: Boolean?): RecurringCard {
        return ServiceBuilder.createRecurringView(mContext, isRecurring) as RecurringCard
    }

    override fun createSummaryCard(): EmptyTransferCard {
        return ServiceBuilder.createEmptyView(mContext) as EmptyTransferCard
    }

    override fun openTransferSuccess(message: CharSequence) {
        // toString drops any styling the CharSequence carries, so only plain text reaches the
        // success screen.
        mContext.startActivity(ServiceBuilder.createTransferSuccessIntent(mContext, message.toString()))
    }
}
