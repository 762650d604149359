package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.request.CreateRuleRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.HttpException
import retrofit2.Response
import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager
import com.meldalio.oneapp.homegatewayinterface.data.response.CapabilityValue
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.HomeLockStatus
import com.meldalio.oneapp.homegatewayinterface.data.request.AllowBlockAccessToWebsiteRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.AllowBlockAccessToWebsiteResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The home-gateway data manager: the homes of the user's gateways, loaded from the server by the
 * service product they belong to, with what each gateway may do (its capabilities), its internet
 * status and lock. A home that is kept here gets its own subjects in the home-gateway stream.
 */
class CapabilityMapper(
        private val apiClient: Lazy<HgwApiClient>,
        private val homeGatewayStream: HomeGatewayStreamImpl
) : IHgwDataManager {

    /**
     * The homes loaded so far, by home id.
     */
    val homeResponses = HashMap<String, HgwHomeResponse>()

    /**
     * The home id of each service product whose home was loaded, by product id.
     */
    private val productHomes = HashMap<String, String>()

    override fun getHomeId(productName: String, productId: String, hgwProductId: String): Observable<HgwHomeResponse> =
            apiClient.get().apiInterface.createHgwHome(productName, productId, hgwProductId, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { home ->
                        syncHgwToManager(home)
                        home.id?.let { productHomes[productId] = it }
                    }
                    .observeOn(Schedulers.io())

    override fun syncHgwToManager(home: HgwHomeResponse) {
        val homeId = home.id ?: return
        homeResponses[homeId] = home
        if (!homeGatewayStream.homes.containsKey(homeId)) {
            homeGatewayStream.homes[homeId] = HomeGatewayStreamImpl.HomeSubjects()
        }
        homeGatewayStream.emitHomeLockedChange(homeId, Pair(homeId, home.lock))
    }

    override fun getProdIdFromHomeId(homeId: String): String? =
            productHomes.entries.firstOrNull { it.value == homeId }?.key

    override fun invokePendingTransactions(homeId: String, status: HomeLockStatus) {
        homeResponses[homeId]?.lock = status.lock
        homeGatewayStream.emitHomeLockedChange(homeId, Pair(homeId, status.lock))
    }

    /**
     * What the gateway of a loaded home may do; null for a home not loaded.
     */
    fun getCapabilityMapping(homeId: String?): List<CapabilityValue>? =
            homeId?.let { homeResponses[it]?.capability?.capabilities }

    /**
     * What the gateway of a service product's home may do; null while the product's home is not
     * loaded.
     */
    fun getProductCapabilityMapping(productId: String): List<CapabilityValue>? =
            getCapabilityMapping(productHomes[productId])

    /**
     * Keeps the internet status of a home and the rule that pauses it (null while it is not
     * paused).
     */
    fun saveInternetStatus(homeId: String, status: HgwStatus, ruleId: String?) {
        homeResponses[homeId]?.let {
            it.status = status
            it.ruleId = ruleId
        }
    }

    // --- HGW time rules

    /**
     * The time rules of a home.
     */
    fun getTimeRules(homeId: String): Observable<TimeRuleListResponse> =
            apiClient.get().apiInterface.getTimeRules(homeId, DateTime.now().toString(), DateTimeZone.getDefault().id)
                    .subscribeOn(Schedulers.io())

    /**
     * One time rule of a home.
     */
    fun getTimeRuleDetail(homeId: String, ruleId: String): Observable<TimeRuleDetailResponse> =
            apiClient.get().apiInterface.getTimeRule(homeId, ruleId)

    override fun createTimeRule(request: TimeRuleDetailResponse, homeId: String) {
        publishRuleChange(apiClient.get().apiInterface.createTimeRule(homeId, ruleRequest(request)), homeId) {
            homeGatewayStream.emitCreateTimeRuleChange(homeId, it)
        }
    }

    override fun updateTimeRule(request: TimeRuleDetailResponse, homeId: String, ruleType: UpdateType) {
        val ruleId = request.id ?: return
        publishRuleChange(apiClient.get().apiInterface.updateTimeRule(homeId, ruleId, ruleRequest(request)), ruleId) {
            homeGatewayStream.emitUpdateTimeRuleChange(homeId, it)
        }
    }

    /**
     * Deletes a time rule of a home (deviceTags: the names of its devices, which the request's
     * context reports); the outcome comes on the home-gateway stream's deleteTimeRuleStatus.
     */
    fun deleteTimeRule(ruleId: String, homeId: String, deviceTags: List<String>) {
        DeleteTimeRuleUseCase(homeId, ruleId, deviceTags, null).onSuccess()
    }

    private fun ruleRequest(rule: TimeRuleDetailResponse) = CreateRuleRequest(rule.name, rule.level, rule.days, rule.devices)

    /**
     * Sends a change of a rule and publishes it under the key: loading, then the server's answer
     * (the rule's id) or the failure.
     */
    private fun publishRuleChange(call: Observable<Response<String>>, key: String,
                                  publish: (StreamData<CreateTimeRuleResponse>) -> Unit) {
        publish(StreamData.loading(key))
        call.subscribeOn(Schedulers.io())
                .map { response ->
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                    StreamData.just<CreateTimeRuleResponse>(key, CreateTimeRuleResponse.mapData(response.body() ?: ""))
                }
                .onErrorReturn { StreamData.error<CreateTimeRuleResponse>(key, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { publish(it) }
    }

    // --- HGW safe surfing and internet security

    /**
     * The homes loaded so far, by home id, under the name the safe surfing and internet security
     * screens use.
     */
    val homes: Map<String, HgwHomeResponse>
        get() = homeResponses

    /**
     * The home id of a service product whose home was loaded; null while it is not.
     */
    fun getHomeIdFromProdId(productId: String): String? = productHomes[productId]

    /**
     * The threats the home's gateway has blocked, with the websites behind them.
     */
    fun getThreatDetails(homeId: String): Single<ThreatDetail> =
            apiClient.get().apiInterface.getThreatDetails(homeId)

    /**
     * Allows (ALLOW) or blocks again (BLOCK) a website the gateway reported as a threat.
     */
    fun allowBlockAccessToWebsite(request: AllowBlockAccessToWebsiteRequest, homeId: String, threatId: String): Observable<AllowBlockAccessToWebsiteResponse> =
            apiClient.get().apiInterface.allowOrBlockWebsite(request, homeId, threatId)
}
