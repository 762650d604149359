/*
 * Navigates from the tariff-confirmation screen. The product, detail and confirmation screens
 * start activities whose intents come from ServiceBuilder's static builders. The bottom sheet
 * opens as a fragment through the fragment callback, and the detail provider comes from the
 * injected ServiceBuilder instance.
 */
package app.resources

import android.content.Context
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import java.io.Serializable

internal class TariffConfirmRouterImpl(context: Context, private val serviceIntents : ServiceBuilder, private val bottomSheetBuilder: BottomSheetFactory) : BaseRouter(context), TariffConfirmContract.TariffConfirmRouter {

    override fun openConfirmation(contact: Serializable?, response: TariffConfirmResponse?) {
        // Both go into the intent's extras; a missing response shows the header alone.
        mContext.startActivity(ServiceBuilder.confirmationIntent(mContext, contact, response))
    }

    override fun openProduct(data: DetailedProduct) {
        // The product is passed on as Serializable so it can travel in the intent.
        mContext.startActivity(ServiceBuilder.productIntent(mContext, data as Serializable))
    }

    override fun openDetail(id: String, item: ServiceItem?) {
        // The trailing true is passed unchanged to detailIntent.
        mContext.startActivity(ServiceBuilder.detailIntent(mContext, id, item, true))
    }

    override fun openBottomSheet() {
        // The full display height in pixels is given as the sheet's height.
        val height = mContext.resources.displayMetrics.heightPixels
        mFragmentCallback.openBottomSheetFragment(bottomSheetBuilder.create() as BaseFragment<*>, height)
    }

    override fun getDetailProvider(id : String) : RestoredCmd {
        return serviceIntents.detailProvider(mContext, id)
    }
}
