/*
 * Renders one selectable device row. The title is the first non-null of the device's name, mac or
 * ip. The icon is chosen by the mapper from the device, and the divider is hidden on the last row.
 * The checkbox starts with the given selection, and callers can later change it through
 * setDeviceSelected. setDeviceDisabled dims and disables the title, icon and checkbox together
 * without touching the check state.
 */
package com.meldalio.oneapp.homegateway.components.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.ContactDetailsMapper
import app.resources.HomeGatewayComponent
import javax.inject.Inject
import app.resources.LanguageService
import app.resources.ResourceIds5
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.homegatewayinterface.data.response.Device

/**
 * Layout representation of device
 *
 * @param context context used to inflate the layout.
 * @property device model representation [Device] of this specific view.
 */
@SuppressLint("ViewConstructor")
internal class DeviceItemView(context: Context,
                      private val device: Device,
                              isAlreadySelected: Boolean,
                              private val isLast: Boolean): LinearLayout(context) {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val isAlreadySelected: Boolean

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        View.inflate(context, ResourceIds5.layout.deviceItemLayout, this)

        this.isAlreadySelected = isAlreadySelected
        // Name wins over mac and mac wins over ip, so a device with both name and mac shows only
        // its name.
        if (device.name != null) {
            findViewById<TextView>(ResourceIds5.id.textTitle).text = device.name
        } else if (device.mac != null) {
            findViewById<TextView>(ResourceIds5.id.textTitle).text = device.mac
        } else {
            findViewById<TextView>(ResourceIds5.id.textTitle).text = device.ip
        }

        // The last row has no divider beneath it, so the list does not end with a trailing line.
        findViewById<View>(ResourceIds5.id.divider).visibility = if (isLast) View.GONE else View.VISIBLE

        findViewById<ImageView>(ResourceIds5.id.deviceIcon).setBackgroundResource(ContactDetailsMapper.iconResourceFor(device))

        setDeviceSelected(isAlreadySelected)
    }

    /**
     * Changes check state of checkbox
     *
     * @param selected new check state to be updated
     */
    fun setDeviceSelected(selected: Boolean) {
        // Sets only the visual check state; this class keeps no separate selection field in step
        // with it.
        findViewById<AppCheckbox>(ResourceIds5.id.deviceCheckbox).isChecked = selected
    }

    /**
     * Changes state of device item
     *
     * @param disable new disabled state to be updated
     */
    fun setDeviceDisabled(disable: Boolean) {
        // Disabling sets each of the three views to disabled at half opacity. Re-enabling restores
        // full opacity, so calling it with false undoes a previous true.
        findViewById<TextView>(ResourceIds5.id.textTitle).isEnabled = !disable
        findViewById<TextView>(ResourceIds5.id.textTitle).alpha = if (disable) 0.5f else 1f
        findViewById<ImageView>(ResourceIds5.id.deviceIcon).isEnabled = !disable
        findViewById<ImageView>(ResourceIds5.id.deviceIcon).alpha = if (disable) 0.5f else 1f
        findViewById<AppCheckbox>(ResourceIds5.id.deviceCheckbox).isEnabled = !disable
        findViewById<AppCheckbox>(ResourceIds5.id.deviceCheckbox).alpha = if (disable) 0.5f else 1f
    }
}
