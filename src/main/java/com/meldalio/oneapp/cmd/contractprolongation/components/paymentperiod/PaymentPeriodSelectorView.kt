/*
 * Shows the payment period given at construction and offers it as the card's only choice, so the
 * card never waits on the user.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.paymentperiod

import android.content.Context
import android.widget.TextView
import app.resources.R
import app.resources.ServiceFilter
import com.meldalio.oneapp.cmd.contractprolongation.components.CardFrame

/**
 * The payment period card: the period the device is paid over. Its choice is the period.
 */
class PaymentPeriodSelectorView(context: Context, val productSid: String, val planSize: String,
                                val platCategory: String, val paymentPeriod: String, val serviceFilter: ServiceFilter,
                                val isWebView: Boolean, val isDeeplinkFlow: Boolean)
    : CardFrame(context, context.getString(R.string.cmd_payment_period_title)) {

    init {
        content.addView(TextView(context).apply { text = paymentPeriod })
    }

    override val selectedValue: Any?
        get() = paymentPeriod

    override fun summary(): String? = paymentPeriod
}
