/*
 * Vertical, clickable row that inflates the device item layout into itself and keeps its name and
 * status text views; setDevice fills them, taking the status wording from the language service.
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
 * A device in a home's device list: its name (or, unnamed, its MAC address) and whether it is
 * connected, paused or not connected.
 */
class ConnectedDeviceListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val name: TextView
    private val status: TextView

    /**
     * Injection runs first, so the language service is set before any setDevice call.
     */
    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.hgw_device_item, this)
        orientation = VERTICAL
        isClickable = true
        name = findViewById(R.id.hgw_device_name)
        status = findViewById(R.id.hgw_device_status)
    }

    fun setDevice(device: Device, connected: Boolean) {
        name.text = device.name ?: device.mac
        // Paused is checked first, so a paused device reads as paused even when connected is true;
        // otherwise the caller's flag picks connected or disconnected.
        status.text = mLanguageService.t(when {
            device.status == HgwStatus.PAUSED -> R.string.hgw_device_paused
            connected -> R.string.hgw_device_connected
            else -> R.string.hgw_device_disconnected
        })
    }
}
