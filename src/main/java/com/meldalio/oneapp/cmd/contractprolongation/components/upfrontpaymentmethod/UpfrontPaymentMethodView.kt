/*
 * Builds one radio button per label in a RadioGroup and maps the checked button back by position.
 * Each button id is its label index plus one, so the id minus one indexes both labels and
 * PaymentOption.values(). Every check change calls notifyContinueEnabled with whether the check
 * maps to a PaymentOption.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.upfrontpaymentmethod

import android.content.Context
import android.widget.RadioButton
import android.widget.RadioGroup
import app.resources.PaymentOption
import app.resources.R
import com.meldalio.oneapp.cmd.contractprolongation.components.CardFrame

/**
 * The upfront payment method card: how the order's upfront amount is paid, at delivery or after
 * checkout. Its choice is the method.
 */
class UpfrontPaymentMethodView(context: Context?, val paymentType: String, val isGuestUser: Boolean)
    : CardFrame(context!!, context.getString(R.string.cmd_upfront_title)) {

    private val labels = listOf(R.string.cmd_pay_at_delivery, R.string.cmd_pay_after_checkout)
    private val choices = RadioGroup(context).apply {
        setOnCheckedChangeListener { _, _ -> notifyContinueEnabled(selectedValue != null) }
    }

    init {
        labels.forEachIndexed { index, label -> choices.addView(RadioButton(context).apply { id = index + 1; setText(label) }) }
        content.addView(choices)
    }

    override val selectedValue: Any?
        get() = PaymentOption.values().getOrNull(choices.checkedRadioButtonId - 1)

    override fun summary(): String? = labels.getOrNull(choices.checkedRadioButtonId - 1)?.let { context.getString(it) }
}
