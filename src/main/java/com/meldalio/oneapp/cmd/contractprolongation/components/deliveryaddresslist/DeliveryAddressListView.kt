package com.meldalio.oneapp.cmd.contractprolongation.components.deliveryaddresslist

import android.content.Context
import android.widget.RadioButton
import android.widget.RadioGroup
import app.resources.CmdHandler
import app.resources.DeliveryAddress
import app.resources.R
import com.meldalio.oneapp.cmd.contractprolongation.components.CardFrame
import com.meldalio.oneapp.core.utils.Pair

/**
 * The delivery address card: the party's addresses to choose from, for the order's cart. Its result
 * is the chosen address with the cart it is for; with none chosen the flow does not go on.
 */
class DeliveryAddressListView(context: Context, val summaryData: CmdHandler, val paramFrom: String?)
    : CardFrame(context, context.getString(R.string.cmd_delivery_title)) {

    private var cartsId: String? = summaryData.cartId
    private val addresses = ArrayList<DeliveryAddress>()
    private val choices = RadioGroup(context).apply {
        setOnCheckedChangeListener { _, _ -> notifyContinueEnabled(selectedValue != null) }
    }

    init {
        content.addView(choices)
    }

    fun setCartsId(cartsId: String?) {
        this.cartsId = cartsId
    }

    fun setAddresses(list: List<DeliveryAddress>) {
        addresses.clear()
        addresses.addAll(list)
        choices.removeAllViews()
        list.forEachIndexed { index, address ->
            choices.addView(RadioButton(context).apply { id = index + 1; text = address.toString() })
        }
        notifyContinueEnabled(selectedValue != null)
    }

    override val selectedValue: Any?
        get() = addresses.getOrNull(choices.checkedRadioButtonId - 1)?.let { Pair(it, cartsId) }

    override fun summary(): String? = addresses.getOrNull(choices.checkedRadioButtonId - 1)?.toString()
}
