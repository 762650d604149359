/*
 * Opens a benefit's detail screen by starting the activity intent that
 * TransferDataIntents.benefitDetail builds from the item, the title and the benefit title.
 */
package app.resources

import android.content.Context
import app.resources.BenefitContract.BenefitNavigator
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem

class BenefitNavigationView(private val context: Context, private val navigator: TransferDataIntents)
    : ContextNavigator(context), BenefitNavigator {

    override fun openBenefitDetail(iBenefitItem: IBenefitItem, title: String, benefitTitle: String) {
        context.startActivity(TransferDataIntents.benefitDetail(context, iBenefitItem, title, benefitTitle))
    }
}
