package com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail

import android.content.Context
import android.widget.TextView
import app.resources.R
import app.resources.TariffInfo
import app.resources.TariffSpec
import com.meldalio.oneapp.cmd.contractprolongation.components.CardFrame

/**
 * The customize-device card: the device picked from the bundles with the plan it comes with. Its
 * choice is the device; a deep link's auto-select finishes as soon as the device is there.
 */
class DeviceDetailView(context: Context, val techProfileId: String?, val cdRefId: String?,
                       val techProfileName: String?, val deviceMD: String?, val productImageUrl: String?,
                       val tarifType: String?, private val segment: TariffInfo?, private val possiblePlans: TariffSpec?,
                       val isEasySmart: Boolean, val isDeeplinkFlow: Boolean)
    : CardFrame(context, context.getString(R.string.cmd_device_title)) {

    init {
        content.addView(TextView(context).apply { text = segment?.name })
        content.addView(TextView(context).apply { text = possiblePlans?.name })
    }

    override val selectedValue: Any?
        get() = segment

    override fun summary(): String? = segment?.name

    override fun load() {
        super.load()
        if (segment != null && !getAutoSelectValues().isNullOrEmpty()) {
            getAutoSelectCompleteListener()?.onComplete(true)
        }
    }
}
