/*
 * Holds one confirmation checkbox, and its state alone decides whether the flow may go on.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.identityconfirmation

import android.content.Context
import android.widget.CheckBox
import app.resources.R
import com.meldalio.oneapp.cmd.contractprolongation.components.CardFrame
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

/**
 * The identity confirmation card: the customer confirms the identity the order is made for.
 */
class IdentityConfirmationView(context: Context, val estimatedDeliveryAssest: IManageableAsset?)
    : CardFrame(context, context.getString(R.string.cmd_identity_title)) {

    private val box = CheckBox(context).apply {
        text = context.getString(R.string.cmd_identity_confirm)
        // Each change enables or disables continue straight from the box's state, without going
        // through selectedValue.
        setOnCheckedChangeListener { _, checked -> notifyContinueEnabled(checked) }
    }

    init {
        content.addView(box)
    }

    override val selectedValue: Any?
        get() = if (box.isChecked) estimatedDeliveryAssest ?: true else null

    override fun summary(): String? = box.text.toString()
}
