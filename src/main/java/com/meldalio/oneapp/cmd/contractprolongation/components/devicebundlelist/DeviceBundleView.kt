/*
 * Lists one clickable row per offered bundle, labelled with its name and recurring price, and
 * remembers the bundle tapped last. A tap builds the TariffInfo that becomes the card's selected
 * value and summary, then passes the bundle to onBundlePicked and the TariffInfo to the host's
 * device-bundle listener. Until a row is tapped the selected value is null, so CardFrame's default
 * onContinue does not let the flow go on.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.devicebundlelist

import android.content.Context
import android.widget.TextView
import app.resources.PriceSpec
import app.resources.R
import app.resources.ServiceFilter
import app.resources.TariffInfo
import com.meldalio.oneapp.cmd.contractprolongation.components.CardFrame

/**
 * The device bundle card: the devices on offer for the service, each with its monthly price. A click
 * picks the bundle (its offer goes to onBundlePicked) and tells the host the device chosen.
 */
class DeviceBundleView(context: Context, val serId: String, val device: String, val imgUrl: String?, val tarifType: String?,
                       val currentPlan: String?, val isEasySmart: Boolean, val deviceName: String, val expiryDate: Double?,
                       val hasDeviceSameImage: Boolean?, val planUpdatedPrice: PriceSpec?, val isDeviceSameFlow: Boolean,
                       val isDeeplinkFlow: Boolean)
    : CardFrame(context, context.getString(R.string.cmd_bundle_title)) {

    /**
     * The owner sets this to receive the raw bundle; if it is left null, a tap still records the
     * pick.
     */
    var onBundlePicked: ((ServiceFilter) -> Unit)? = null
    private var picked: TariffInfo? = null

    fun setBundles(bundles: List<ServiceFilter>) {
        // Old rows go, but picked is kept, so an earlier pick stays selected after new bundles
        // arrive.
        content.removeAllViews()
        bundles.forEachIndexed { position, bundle ->
            content.addView(TextView(context).apply {
                // A bundle with no recurring price shows 0.0 instead of failing.
                text = context.getString(R.string.cmd_bundle_item, bundle.name,
                        bundle.priceBreakDown?.recurring?.price?.amount ?: 0.0)
                setOnClickListener {
                    picked = TariffInfo(bundle.productId, bundle.variantId, bundle.name, null, position)
                    onBundlePicked?.invoke(bundle)
                    getDeviceBundleClickListener()?.onDeviceBundleClicked(picked)
                }
            })
        }
    }

    override val selectedValue: Any?
        get() = picked

    override fun summary(): String? = picked?.name
}
