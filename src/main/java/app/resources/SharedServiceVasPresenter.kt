/*
 * Builds a VasService update from the view's active switch and data limit, compared with the
 * stored SharedWithService. It returns the update only when the state or the limit differs.
 */
package app.resources

import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedWithService
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceCharacteristic
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService

class SharedServiceVasPresenter(v: SharedServiceVasContract.View)
    : BasePresenter<SharedServiceVasContract.View, BaseCmdFactory, ViewPresenter<*>>(v), SharedServiceVasContract.Marker {

    /**
     * Must be set through setSharedWithService before buildVasService is called; otherwise reading
     * this lateinit property throws.
     */
    private lateinit var mSharedWithService: SharedWithService

    override fun setSharedWithService(service: SharedWithService) {
        mSharedWithService = service
    }

    override fun buildVasService(): VasService? {
        val newVasService = VasService(mSharedWithService.id)
        newVasService.state = if (mView.isActive) "active" else "inactive"
        // Example: the stored state is "active" and the switch is off, so the new state is
        // "inactive" and changed is true.
        var changed = !mSharedWithService.state.equals(newVasService.state)
        val characteristicList = ArrayList<ServiceCharacteristic>()
        // A data limit is compared only while the service is active; a blank limit is ignored.
        // With a stored limit of "5" and a new limit of "10", a dataLimit characteristic is added.
        if (mView.isActive) {
            if (!mView.dataLimit.isNullOrEmpty()) {
                val newDataLimit = mView.dataLimit
                if (!mSharedWithService.limit.equals(newDataLimit)) {
                    characteristicList.add(ServiceCharacteristic("dataLimit", newDataLimit))
                    changed = true
                }
            }
        }

        if (!characteristicList.isEmpty()) {
            newVasService.serviceCharacteristics = characteristicList
        }

        // If nothing differs, null is returned, which tells the caller there is nothing to save.
        if (changed) {
            return newVasService
        }

        return null
    }
}
