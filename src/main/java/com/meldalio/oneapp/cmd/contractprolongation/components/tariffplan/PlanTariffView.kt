/*
 * Shows the product name as the card's only content and answers CardFrame's two queries from
 * constructor values: the choice is the offer id and the summary is the product name. Neither
 * changes after the card is built.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.tariffplan

import android.content.Context
import android.widget.TextView
import app.resources.R
import app.resources.ServiceFilter
import com.meldalio.oneapp.cmd.contractprolongation.components.CardFrame

/**
 * The tariff plan card: the plan that comes with the product picked. Its choice is the plan's offer.
 */
class PlanTariffView(context: Context, val serviceFilter: ServiceFilter, val productImageUrl: String?,
                     val productName: String?, val mainSwitchId: String?, val techProfileId: String?,
                     val offerId: String?, val currentPlan: String?, val serId: String?,
                     val isWebView: Boolean, val isEasySmart: Boolean, val isDeeplinkFlow: Boolean)
    : CardFrame(context, context.getString(R.string.cmd_plan_title)) {

    init {
        // setText(null) shows empty text, so a missing product name still adds an empty text view
        // to the card.
        content.addView(TextView(context).apply { text = productName })
    }

    override val selectedValue: Any?
        get() = offerId

    override fun summary(): String? = productName
}
