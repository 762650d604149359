/*
 * Declares a router for the tariff detail flow that holds a ProlongationScreenFactory config.
 */
package app.resources

import android.content.Context

class TariffDetailDialog(context: Context,
                         private val config: ProlongationScreenFactory)
    : BaseRouter(context),
        TariffDetailContract.TariffDetailNavigator
