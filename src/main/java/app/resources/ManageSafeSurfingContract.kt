package app.resources

import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.homegatewayinterface.data.response.Device

/**
 * Safe surfing of a home's devices: a switch per device, one button that turns it on or off for
 * all of them, and a save that sends the changes to the home gateway.
 */
interface ManageSafeSurfingContract {

    interface View : BaseView2<Presenter> {
        fun getHomeId(): String?

        fun getProductId(): String

        fun setLoading(loading: Boolean)

        /**
         * Adds the rows to those shown; an empty list shows the placeholder instead.
         */
        fun showItems(items: List<BaseItem<*>>)

        /**
         * Replaces the rows shown.
         */
        fun setItems(items: List<BaseItem<*>>)

        fun clearItems()

        /**
         * True when every device has safe surfing on: the button then turns it off for all.
         */
        fun updateDevicesSelected(selected: Boolean)

        fun setSaveEnabled(enabled: Boolean)

        fun showDialog(fragment: BaseDialogFragment<*>)

        fun close()
    }

    interface Presenter : BaseView {
        fun loadData()

        fun onSelectDevices()

        fun onManageClicked()

        fun onInfoClicked()

        fun onSelectionModeChanged(selected: Boolean)

        fun onDeviceChecked(device: Device, checked: Boolean)

        fun onSaveClicked()
    }
}
