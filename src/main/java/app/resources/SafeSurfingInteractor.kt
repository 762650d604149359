package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.request.ToggleSafeSurfingRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.ToggleSafeSurfingResponse
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * What the safe surfing screen reads and changes on the server: the home's devices, and safe
 * surfing turned on or off for some of them.
 */
class SafeSurfingInteractor(
        private val apiClient: Lazy<HgwApiClient>,
        private val selfcare: HgwSelfcareInteractor) {

    /**
     * The home's devices, connected ones first; mesh access points have no safe surfing of their
     * own and are left out.
     */
    fun loadDevices(homeId: String): Observable<List<Device>> =
            selfcare.loadDevices(homeId).map { response ->
                ((response.connected ?: emptyList()) + (response.disconnected ?: emptyList())).filter { !it.isItMesh }
            }

    /**
     * Turns safe surfing on (enabled) or off for the devices; the answer names the devices the
     * gateway could not change.
     */
    fun toggle(homeId: String, deviceIds: List<String>, enabled: Boolean): Observable<ToggleSafeSurfingResponse> =
            apiClient.get().apiInterface.toggleSafeSurfing(ToggleSafeSurfingRequest(deviceIds, enabled), homeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
