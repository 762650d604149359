package app.resources

import android.content.Context
import android.content.Intent
import java.io.Serializable

/**
 * The prolongation screens other modules open: the plan list of a service's contract.
 */
interface ProlongationScreenProvider {

    fun provideContractPlanListScreen(context: Context, id: String, serviceCategory: Serializable, planName: String?,
                                      monthlyAmount: Double?, isFromDeeplink: Boolean): Intent
}
