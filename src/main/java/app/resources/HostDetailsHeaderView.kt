/*
 * Compound LinearLayout that shows a device's name, addresses and paused-or-connected status. The
 * init block injects the language service, inflates its layout into itself and caches the three
 * TextViews. setDevice then fills those views from a Device and may be called again for each
 * update.
 */
package app.resources

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import javax.inject.Inject

/**
 * The head of a device's details: its name, IP and MAC addresses, and whether its internet is
 * paused.
 */
class HostDetailsHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val name: TextView
    private val addresses: TextView
    private val status: TextView

    /**
     * Injection runs first, so mLanguageService is set before any setDevice call uses it.
     */
    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // Passing this as the root attaches the inflated children directly to this layout.
        inflate(context, R.layout.hgw_host_details_header, this)
        orientation = VERTICAL
        name = findViewById(R.id.hgw_host_name)
        addresses = findViewById(R.id.hgw_host_addresses)
        status = findViewById(R.id.hgw_host_status)
    }

    fun setDevice(device: Device) {
        // A device with no name shows its MAC address instead.
        name.text = device.name ?: device.mac
        // A missing IP or MAC is passed as an empty string, so the format always receives two
        // arguments.
        addresses.text = mLanguageService.t(R.string.hgw_device_addresses, device.ip ?: "", device.mac ?: "")
        // Any status other than PAUSED is shown as connected.
        status.text = mLanguageService.t(if (device.status == HgwStatus.PAUSED) R.string.hgw_device_paused else R.string.hgw_device_connected)
    }
}
