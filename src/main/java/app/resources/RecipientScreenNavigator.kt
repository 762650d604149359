/*
 * Routes the recipient step to the transfer summary screen. It builds the intent with the
 * BenefitsServiceBuilder passed in and starts it from the router's mContext.
 */
package app.resources

import android.content.Context
import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.serviceinterface.data.DataPack
import com.meldalio.oneapp.serviceinterface.data.DataRange
import com.meldalio.oneapp.serviceinterface.data.Recipient
import java.io.Serializable

class RecipientScreenNavigator(context: Context, private val launcher: BenefitsServiceBuilder) : BaseRouter(context), RecipientContract.RecipientNavigation {

    override fun openTransferSummary(transferId: String, product: Product, recipient: Recipient, range: DataRange, pack: DataPack, recipientData: Serializable, benefitData: Serializable,
                                     recurrenceData: Serializable) {
        // Arguments are passed in the order the interface declares them, and three of them share
        // the Serializable type, so reordering either side would mix them up without a compile
        // error.
        mContext.startActivity(
            launcher.createTransferSummaryIntent(
                mContext,
                transferId,
                product,
                recipient,
                range,
                pack,
                recipientData,
                benefitData,
                recurrenceData
            )
        )
    }
}
