package app.resources

import android.content.Context
import android.widget.RemoteViews
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import javax.inject.Inject

/**
 * The device list of the home-gateway widget: one row for each device connected to the home now,
 * mesh access points left out, under the number of those devices. A row names its device as the
 * home-gateway screens do: by its name, else its MAC address, else its IP address.
 */
class WidgetDeviceListView(private val context: Context) {

    @Inject
    lateinit var mLanguageService: LanguageService

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    /**
     * Fills the widget's device list with the connected devices, replacing the rows shown before.
     */
    fun bind(views: RemoteViews, connected: List<Device>?) {
        val devices = connected.orEmpty().filter { !it.isItMesh }
        views.removeAllViews(R.id.hgw_widget_devices)
        for (device in devices) {
            val row = RemoteViews(context.packageName, R.layout.hgw_widget_device_item)
            row.setTextViewText(R.id.hgw_widget_device_name, device.name ?: device.mac ?: device.ip ?: "")
            views.addView(R.id.hgw_widget_devices, row)
        }
        views.setTextViewText(R.id.hgw_widget_device_count,
                if (devices.isEmpty()) mLanguageService.getString(R.string.hgw_widget_devices_empty)
                else mLanguageService.getString(R.string.hgw_widget_devices_count, devices.size))
    }
}
