/*
 * Injection and the fixed label text are done once, at construction. After that, each setDevice
 * call either hides the whole view or shows it with one translated signal text chosen from the
 * device's strength. Because setDevice sets visibility both ways, the same view can be reused for
 * devices with a strength and without one.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.resources.R
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.Strength
import javax.inject.Inject

/**
 * How a device of the home is connected to the gateway: the strength of its Wi-Fi signal. Hidden
 * for a device whose signal the gateway does not report.
 */
class ConnectedDeviceItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val label: TextView
    private val signal: TextView

    /**
     * Injection must run first, because the label is translated below and reading the lateinit
     * mLanguageService before it is set throws.
     */
    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.hgw_connected_device_item, this)
        orientation = VERTICAL
        label = findViewById(R.id.hgw_connected_device_label)
        signal = findViewById(R.id.hgw_connected_device_signal)
        label.text = mLanguageService.t(R.string.hgw_connection_label)
    }

    fun setDevice(device: Device) {
        val strength = device.connectionStrength
        // A null strength hides the label too, and the previous signal text is left in place. The
        // next device with a strength makes the view visible again and overwrites that text.
        if (strength == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The when has no else branch, so it must cover every Strength value. If Strength gains a
        // value, this stops compiling until the new value is mapped.
        signal.text = mLanguageService.t(when (strength) {
            Strength.EXCELLENT -> R.string.hgw_signal_excellent
            Strength.STRONG -> R.string.hgw_signal_strong
            Strength.FAIR -> R.string.hgw_signal_fair
            Strength.POOR -> R.string.hgw_signal_poor
            Strength.NO -> R.string.hgw_signal_none
        })
    }
}
