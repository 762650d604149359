package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.request.HomeType
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.request.ResourceType
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.request.EditDeviceRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import dagger.Lazy
import java.util.TimeZone
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.Response

/**
 * What the self-care screens of a home gateway read and change on the server: the home of a
 * service, its details and devices, and the ad hoc rules that pause the internet of the home or of
 * one device. Each answer is also published on the home-gateway stream, so that the other screens
 * of the home follow it.
 */
class HgwSelfcareInteractor(
        private val apiClient: Lazy<HgwApiClient>,
        private val dataManager: CapabilityMapper,
        private val stream: HomeGatewayStreamImpl) {

    /**
     * The home of the service's gateway: the one loaded already, or the one the server gives for
     * the service (which the data manager then keeps).
     */
    fun loadHome(sid: String, homeId: String?, hgwProductId: String?, productName: String?): Observable<HgwHomeResponse> {
        val known = homeId?.let { dataManager.homeResponses[it] }
        if (known != null) {
            return Observable.just(known)
        }
        return dataManager.getHomeId(productName ?: "", sid, hgwProductId ?: "")
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadHomeDetail(homeId: String): Observable<HgwHomeDetailResponse> =
            apiClient.get().apiInterface.getHgwHomeDetails(homeId)
                    .subscribeOn(Schedulers.io())
                    .map { response ->
                        val detail = body(response)
                        detail.httpStatus = response.code()
                        detail.internetStatus?.let { dataManager.saveInternetStatus(homeId, it, detail.ruleId) }
                        detail
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { stream.emitHgwHomeDetailResponseChange(StreamData.just(homeId, it)) }

    fun loadDevices(homeId: String): Observable<HgwHomeDeviceResponse> =
            apiClient.get().apiInterface.getHgwHomeDevicesRefreshed(homeId, 0)
                    .subscribeOn(Schedulers.io())
                    .map { body(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { stream.emitHgwHomeDeviceResponse(Pair(homeId, it)) }

    fun loadDevice(homeId: String, deviceId: String): Observable<Device> =
            apiClient.get().apiInterface.getDeviceWithRefresh(homeId, deviceId, 0)
                    .subscribeOn(Schedulers.io())
                    .map { body(it) }
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Pauses or resumes the internet of the home (deviceId null) or of one of its devices, with an
     * ad hoc rule; the answer names the rule that pauses it, or none once resumed.
     */
    fun changeInternet(homeId: String, deviceId: String?, names: List<String>, pause: Boolean): Observable<AdhocRuleResponse> {
        val context = RequestContext(homeId, deviceId, names, if (pause) Identifier.PAUSE_INTERNET else Identifier.RESUME_INTERNET)
        val request = HashMap<String, Any>()
        request["resourceType"] = ResourceType.USER_DEVICE
        request["homeType"] = HomeType.CONNECTED_HOME
        request["context"] = context
        val api = apiClient.get().apiInterface
        val call = if (deviceId == null) api.createAdhocRuleRaw(homeId, null, request) else api.updateAdhocDevice(homeId, deviceId, null, request)
        return call.subscribeOn(Schedulers.io())
                .map { response -> AdhocRuleResponse.mapData(body(response)) ?: AdhocRuleResponse(null) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { answer ->
                    if (deviceId == null) {
                        stream.emitInternetStatusChange(homeId, StreamData.just(homeId, answer))
                    } else {
                        stream.emitDeviceInternetStatusChange(homeId, StreamData.just(deviceId, answer))
                    }
                }
                .doOnError { error ->
                    if (deviceId == null) {
                        stream.emitInternetStatusChange(homeId, StreamData.error(homeId, error))
                    } else {
                        stream.emitDeviceInternetStatusChange(homeId, StreamData.error(deviceId, error))
                    }
                }
    }

    private fun <T> body(response: Response<T>): T {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw HttpException(response)
        }
        return body
    }

    // --- HGW self-care devices (edit, whitelist)
    /**
     * Stores a new name for a device of the home, keeping its category.
     */
    fun renameDevice(homeId: String, deviceId: String, name: String, category: DeviceCategory): Observable<String> =
            apiClient.get().apiInterface.editDevice(EditDeviceRequest(name, category, ResourceType.USER_DEVICE), homeId, deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The time rules of the home, as they hold now in the phone's time zone.
     */
    fun loadTimeRules(homeId: String): Observable<List<TimeRuleDetailResponse>> =
            apiClient.get().apiInterface.getTimeRules(homeId, System.currentTimeMillis().toString(), TimeZone.getDefault().id)
                    .subscribeOn(Schedulers.io())
                    .map { it.rules.orEmpty() }
                    .observeOn(AndroidSchedulers.mainThread())
}
