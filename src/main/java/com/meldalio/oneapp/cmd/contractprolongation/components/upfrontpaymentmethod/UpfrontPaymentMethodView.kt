package com.meldalio.oneapp.cmd.contractprolongation.components.upfrontpaymentmethod

import android.content.Context
import android.widget.TextView
import app.resources.R
import com.meldalio.oneapp.cmd.contractprolongation.components.CardFrame

/**
 * The upfront payment method card: how the order's upfront amount is paid. Its choice is the method.
 */
class UpfrontPaymentMethodView(context: Context?, val paymentType: String, val isGuestUser: Boolean)
    : CardFrame(context!!, context.getString(R.string.cmd_upfront_title)) {

    init {
        content.addView(TextView(context).apply { text = paymentType })
    }

    override val selectedValue: Any?
        get() = paymentType

    override fun summary(): String? = paymentType
}
