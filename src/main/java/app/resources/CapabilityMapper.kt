package app.resources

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
                    .doOnNext { home ->
                        syncHgwToManager(home)
                        home.id?.let { productHomes[productId] = it }
                    }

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
