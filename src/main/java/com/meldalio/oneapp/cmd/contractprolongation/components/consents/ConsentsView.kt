package com.meldalio.oneapp.cmd.contractprolongation.components.consents

import android.content.Context
import android.widget.CheckBox
import app.resources.R
import app.resources.ServiceFilter
import com.meldalio.oneapp.cmd.contractprolongation.components.CardFrame
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import com.meldalio.oneapp.setting.api.model.Consent

/**
 * The consents card of the order: each consent with its box; the mandatory ones must be given. Its
 * value is the consents given with their ids (comma-separated), as the order sends them.
 */
class ConsentsView(context: Context, val productName: String?, val serviceFilter: ServiceFilter?, val isWebView: Boolean,
                   val profile: IProfile, val productSid: String?, val mainSwitchId: String?, val planSize: String?,
                   val isDeeplinkFlow: Boolean, val platCategory: String?)
    : CardFrame(context, context.getString(R.string.cmd_consents_title)) {

    private val boxes = LinkedHashMap<Consent, CheckBox>()

    fun setConsents(consents: List<Consent>) {
        boxes.clear()
        content.removeAllViews()
        for (consent in consents) {
            val box = CheckBox(context).apply {
                text = consent.name
                isChecked = consent.value
                setOnCheckedChangeListener { _, _ -> notifyContinueEnabled(selectedValue != null) }
            }
            boxes[consent] = box
            content.addView(box)
        }
        notifyContinueEnabled(selectedValue != null)
    }

    /** Null while a mandatory consent is not given. */
    override val selectedValue: Any?
        get() {
            if (boxes.isEmpty() || boxes.any { (consent, box) -> consent.mandatory && !box.isChecked }) {
                return null
            }
            val given = boxes.filter { it.value.isChecked }.keys.toList()
            return Pair(given, given.joinToString(",") { it.id })
        }

    override fun summary(): String? = boxes.keys.filter { boxes[it]!!.isChecked }.joinToString(", ") { it.name ?: "" }
}
