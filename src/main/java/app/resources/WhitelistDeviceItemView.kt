package app.resources

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import javax.inject.Inject

/**
 * A device in the list of a home's whitelist: its name (or, unnamed, its MAC address) and a switch
 * that is on while the device keeps its internet when the home's is paused. A click anywhere on
 * the item asks for the other state; the switch follows the device once the gateway took it.
 */
class WhitelistDeviceItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val name: TextView
    private val state: TextView
    private val toggle: CompoundButton
    private var device: Device? = null

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.hgw_whitelist_device_item, this)
        orientation = HORIZONTAL
        isClickable = true
        name = findViewById(R.id.hgw_whitelist_device_name)
        state = findViewById(R.id.hgw_whitelist_device_state)
        toggle = findViewById(R.id.hgw_whitelist_device_switch)
        // The switch only shows the state; the item asks for changes.
        toggle.isClickable = false
    }

    fun setDevice(device: Device) {
        this.device = device
        name.text = device.name ?: device.mac
        setBusy(false)
    }

    /**
     * While a change runs the item takes no clicks; afterwards it shows the device's state.
     */
    fun setBusy(busy: Boolean) {
        val shown = device ?: return
        isEnabled = !busy
        toggle.isChecked = shown.isWhitelisted
        state.text = mLanguageService.t(when {
            busy -> R.string.hgw_whitelist_updating
            shown.isWhitelisted -> R.string.hgw_whitelist_on
            else -> R.string.hgw_whitelist_off
        })
    }

    fun setOnWhitelistChangeListener(listener: (Device, Boolean) -> Unit) {
        setOnClickListener(View.OnClickListener {
            val shown = device ?: return@OnClickListener
            if (isEnabled) {
                listener(shown, !shown.isWhitelisted)
            }
        })
    }
}
