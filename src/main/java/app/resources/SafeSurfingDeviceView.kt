package app.resources

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.homegatewayinterface.data.response.Device

/**
 * A device's row on the safe surfing screen: its name and a switch for safe surfing. The screen's
 * adapter binds the switch; the row shows the name.
 */
class SafeSurfingDeviceView(context: Context) : LinearLayout(context), Bindable {

    private val cachedViews = HashMap<Int, View?>()

    init {
        orientation = VERTICAL
        View.inflate(context, HomeGatewayR.layout.item_safe_surfing_device, this)
    }

    /**
     * The row's view with this id, looked up once.
     */
    fun findCachedView(id: Int): View = cachedViews.getOrPut(id) { findViewById(id) }!!

    override fun bind(data: Any?) {
        val model = data as? ViewModel ?: return
        (findCachedView(HomeGatewayR.id.text_label) as TextView).text = model.device.name
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }

    /**
     * A device and whether safe surfing is (to be) on for it.
     */
    class ViewModel(val device: Device, var checked: Boolean)
}
