/*
 * Declares the interactor, presenter and view interfaces for a device screen. The interactor saves
 * a device's name, category and resource type for a home, the presenter receives load, error,
 * category change and cancel events, and the view exposes the device, its inputs and a countdown.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.request.ResourceType
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory

internal class DeviceContracts {

    companion object

    internal interface DeviceInteractor : Interactor<DevicePresenter> {
        fun saveDevice(homeId: String, deviceId: String, deviceName: String, category: DeviceCategory, resourceType: ResourceType)
    }

    internal interface DevicePresenter : MvpPresenter {
        fun onLoaded()

        fun onError(error: Throwable)

        fun onCategoryChanged(newCategory: String, category: DeviceCategory)

        fun onCancel()
    }

    internal interface DeviceView : BaseView2<DevicePresenter> {
        val parameters: HashMap<String, String>

        val deviceId: String

        val title: String

        /**
         * Nullable, like category and deviceName, so callers must handle null.
         */
        val device: Device?

        fun showCategory(value: String, category: DeviceCategory)

        fun clearInput()

        val category: DeviceCategory?

        val isEditable: Boolean

        val deviceName: String?

        fun showEditor()

        val formInput: FormInput

        val countdown: Countdown
    }
}
