/*
 * Declares the Retrofit endpoints of a home gateway service as RxJava streams, covering homes,
 * devices, ad hoc and timed rules, consents, threats and product capability checks. Read calls
 * carry a CacheStore tag, and write calls list tags in CacheEvict using the same strings
 * ("hgw_devices", "hgw_rules", "hgw_home", "hgw_consent") as the reads whose data they change.
 * Many mutations come in pairs: one takes a typed body or a context query, the other an untyped
 * body plus an optional X-TRANSACTION-ID header. Calls returning Response<T> hand the HTTP status
 * to the caller, while calls returning the body type alone deliver non-2xx replies as errors.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.request.AdhocRuleRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.AllowBlockAccessToWebsiteRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.CreateRuleRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.EditDeviceRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.ToggleSafeSurfingRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdatePasswordRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.AllowBlockAccessToWebsiteResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HomeLockStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ToggleSafeSurfingResponse
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

@ServiceName("HGW")
interface HgwApi {


    /**
     * Returns every device of the home given by homeId; this path has no trailing slash, unlike
     * getDevice and getDeviceWithRefresh, so Retrofit builds a different relative URL for it.
     */
    @CacheStore("hgw_devices")
    @GET("hgw/device/v2")
    fun getHgwHomeDevices(@Query("homeId") homeId: String): Observable<Response<HgwHomeDeviceResponse>>


    /**
     * Narrows the device endpoint to one device through a deviceId query, and shares the
     * "hgw_devices" tag with the list call.
     */
    @CacheStore("hgw_devices")
    @GET("hgw/device/v2/")
    fun getDevice(@Query("homeId") homeId: String, @Query("deviceId") deviceId: String): Observable<Response<Device>>


    @GET("hgw/home/status/")
    fun getHomeLockStatus(@Query("homeId") homeId: String): Observable<HomeLockStatus>

    /**
     * Creates a home through a GET with every input as a query parameter; the Kotlin parameter
     * isHGWForV3 is sent under the key enableHgwConsent, and Retrofit writes the Boolean as "true"
     * or "false".
     */
    @GET("hgw/home/")
    fun createHgwHome(@Query("name") name: String, @Query("productId") productId: String, @Query("hgwProductId") hgwProductId: String, @Query("enableHgwConsent") isHGWForV3: Boolean): Observable<HgwHomeResponse>

    /**
     * Typed device edit that evicts only "hgw_devices", while updateDevice and updatePassword on
     * "hgw/device" also evict "hgw_home".
     */
    @PUT("hgw/device/")
    @CacheEvict("hgw_devices")
    fun editDevice(@Body requestBody: EditDeviceRequest, @Query("homeId") homeId: String, @Query("deviceId") deviceId: String): Observable<String>

    /**
     * The path argument travels as the context query parameter, and this call evicts "hgw_rules"
     * as well as "hgw_devices".
     */
    @DELETE("hgw/device/")
    @CacheEvict("hgw_devices", "hgw_rules")
    fun deleteDevice(@Query("homeId") homeId: String, @Query("deviceId") deviceId: String, @Query("context") path: String): Observable<Response<String>>

    /**
     * Same DELETE as deleteDevice, but it carries an X-TRANSACTION-ID header instead of a context
     * query; Retrofit omits the header when trxId is null, so a null id sends neither.
     */
    @DELETE("hgw/device/")
    @CacheEvict("hgw_devices", "hgw_rules")
    fun deleteDeviceByTransaction(@Query("homeId") homeId: String, @Query("deviceId") deviceId: String, @Header("X-TRANSACTION-ID") trxId: String?): Observable<Response<String>>

    @PUT("hgw/rule/adhoc/")
    @CacheEvict("hgw_devices")
    fun createAdhocRule(@Query("homeId") homeId: String, @Query("deviceId") deviceId: String, @Body requestBody: AdhocRuleRequest): Observable<Response<String>>

    /**
     * Untyped-body variant of createAdhocRule: the caller's object is serialized by the configured
     * converter, and trxId becomes the X-TRANSACTION-ID header only when non-null.
     */
    @PUT("hgw/rule/adhoc/")
    @CacheEvict("hgw_devices")
    fun updateAdhocRule(@Query("homeId") homeId: String, @Query("deviceId") deviceId: String, @Header("X-TRANSACTION-ID") trxId: String?, @Body requestBody: Any): Observable<Response<String>>

    /**
     * Fetches one timed rule by ruleId under the "hgw_rules" tag, which every rule create, update
     * and delete call here lists in CacheEvict.
     */
    @GET("hgw/rule/timed/")
    @CacheStore("hgw_rules")
    fun getTimeRule(@Query("homeId") homeId: String, @Query("ruleId") ruleId: String): Observable<TimeRuleDetailResponse>

    @PUT("hgw/rule/timed/")
    @CacheEvict("hgw_rules", "hgw_devices")
    fun updateTimeRule(@Query("homeId") homeId: String, @Query("ruleId") ruleId: String, @Body requestBody: CreateRuleRequest): Observable<Response<String>>

    @PUT("hgw/rule/timed/")
    @CacheEvict("hgw_rules", "hgw_devices")
    fun updateTimeRuleRaw(@Query("homeId") homeId: String, @Query("ruleId") ruleId: String, @Header("X-TRANSACTION-ID") trxid: String?, @Body requestBody: Any): Observable<Response<String>>

    @DELETE("hgw/rule/")
    @CacheEvict("hgw_devices", "hgw_rules")
    fun deleteRule(@Query("homeId") homeId: String, @Query("ruleId") ruleId: String, @Query("context") path: String): Observable<Response<String>>

    @DELETE("hgw/rule/")
    @CacheEvict("hgw_devices", "hgw_rules")
    fun deleteRuleByTransaction(@Query("homeId") homeId: String, @Query("ruleId") ruleId: String, @Header("X-TRANSACTION-ID") trxid: String?): Observable<Response<String>>

    /**
     * Home-wide ad hoc rule: there is no deviceId query, and it evicts "hgw_home" rather than
     * "hgw_devices".
     */
    @PUT("hgw/rule/adhoc/")
    @CacheEvict("hgw_home")
    fun createAdhocRuleForHome(@Query("homeId") homeId: String, @Body requestBody: AdhocRuleRequest): Observable<Response<String>>

    /**
     * Same endpoint, parameters and evicted tag as updateAdhocRule.
     */
    @PUT("hgw/rule/adhoc/")
    @CacheEvict("hgw_devices")
    fun updateAdhocDevice(@Query("homeId") homeId: String, @Query("deviceId") deviceId: String, @Header("X-TRANSACTION-ID") trxid: String?, @Body requestBody: Any): Observable<Response<String>>

    /**
     * Consent list keyed by product, group and source; updateConsent lists the same "hgw_consent"
     * tag.
     */
    @GET("hgw/consents")
    @CacheStore("hgw_consent")
    fun getConsentList(@Query("productId") productId: String,
                       @Query("group") consentGroup: String,
                       @Query("source") consentType: String): Observable<ConsentListResponse>

    @POST("hgw/consents")
    @CacheEvict("hgw_consent")
    fun updateConsent(@Body updateConsentRequest: UpdateConsentRequest): Observable<Response<String>>


    /**
     * This path has no trailing slash, unlike editDevice's "hgw/device/", and the call evicts both
     * the home and device tags.
     */
    @PUT("hgw/device")
    @CacheEvict("hgw_home", "hgw_devices")
    fun updateDevice(@Query("homeId") homeId: String, @Query("deviceId") deviceId: String, @Header("X-TRANSACTION-ID") trxid: String?, @Body requestBody: Any): Observable<Response<String>>


    @CacheEvict("hgw_devices")
    @PUT("hgw/rule/adhoc/")
    fun createDeviceAdhocRule(@Query("homeId") homeId: String, @Query("deviceId") deviceId: String, @Body requestBody: AdhocRuleRequest): Observable<Response<String>>


    /**
     * Cache-Control: no-cache tells any HTTP cache to revalidate with the server rather than serve
     * a stored reply, and each refreshTime value also changes the request URL.
     */
    @Headers("Cache-Control: no-cache")
    @CacheStore("hgw_devices")
    @GET("hgw/device/v2/")
    fun getDeviceWithRefresh(@Query("homeId") homeId: String, @Query("deviceId") deviceId: String, @Query("refreshTime") refreshTime: Int): Observable<Response<Device>>

    @CacheEvict("hgw_home", "hgw_devices")
    @PUT("hgw/device")
    fun updatePassword(@Query("homeId") homeId: String, @Query("deviceId") deviceId: String, @Body requestBody: UpdatePasswordRequest): Observable<Response<String>>


    @POST("hgw/rule/timed/")
    @CacheEvict("hgw_rules", "hgw_devices")
    fun createTimeRuleRaw(@Query("homeId") homeId: String, @Header("X-TRANSACTION-ID") trxId: String?, @Body requestBody: Any): Observable<Response<String>>

    @POST("hgw/rule/timed/")
    @CacheEvict("hgw_rules", "hgw_devices")
    fun createTimeRule(@Query("homeId") homeId: String, @Body requestBody: CreateRuleRequest): Observable<Response<String>>

    /**
     * Lists the timed rules of a home; timeStamp and timezone are passed exactly as given, so the
     * caller owns their format.
     */
    @GET("hgw/rule/timed/")
    @CacheStore("hgw_rules")
    fun getTimeRules(@Query("homeId") homeId: String, @Query("timeStamp") timeStamp: String, @Query("timezone") timezone: String): Observable<TimeRuleListResponse>

    /**
     * Allows or blocks the site behind a threat; it carries neither a CacheStore nor a CacheEvict
     * tag.
     */
    @PUT("hgw/threats")
    fun allowOrBlockWebsite(@Body requestBody: AllowBlockAccessToWebsiteRequest, @Query("homeId") homeId: String, @Query("threatId") threatId: String): Observable<AllowBlockAccessToWebsiteResponse>

    @CacheEvict("hgw_home")
    @PUT("hgw/rule/adhoc/")
    fun createAdhocRuleRaw(@Query("homeId") homeId: String, @Header("X-TRANSACTION-ID") trxId: String?, @Body requestBody: Any): Observable<Response<String>>

    /**
     * Returns a Single, so the caller gets exactly one ThreatDetail or an error, unlike the
     * Observable calls.
     */
    @GET("hgw/threats")
    fun getThreatDetails(@Query("homeId") homeId: String): Single<ThreatDetail>

    @GET("hgw/home/v2/details/")
    @CacheStore("hgw_home")
    fun getHgwHomeDetails(@Query("homeId") homeId: String): Observable<Response<HgwHomeDetailResponse>>

    /**
     * List counterpart of getDeviceWithRefresh: the same no-cache header and refreshTime query,
     * stored under "hgw_devices".
     */
    @Headers("Cache-Control: no-cache")
    @CacheStore("hgw_devices")
    @GET("hgw/device/v2")
    fun getHgwHomeDevicesRefreshed(@Query("homeId") homeId: String, @Query("refreshTime") refreshTime: Int): Observable<Response<HgwHomeDeviceResponse>>

    /**
     * Posts a list of product mappings and receives a list of the same type back.
     */
    @POST("hgw/home/checkProductCapabilities")
    fun checkProductCapabilities(@Body request: List<HgwProductMapping>): Observable<List<HgwProductMapping>>

    /**
     * Toggling safe surfing evicts "hgw_devices" and returns a typed body, so a non-2xx reply
     * arrives as an error.
     */
    @PUT("hgw/device/toggle-safe-surfing")
    @CacheEvict("hgw_devices")
    fun toggleSafeSurfing(@Body requestBody: ToggleSafeSurfingRequest, @Query("homeId") homeId: String): Observable<ToggleSafeSurfingResponse>

    /**
     * Same DELETE as deleteRule, but it evicts all three of "hgw_home", "hgw_devices" and
     * "hgw_rules".
     */
    @DELETE("hgw/rule/")
    @CacheEvict("hgw_home", "hgw_devices", "hgw_rules")
    fun deleteRuleCached(@Query("homeId") homeId: String, @Query("ruleId") ruleId: String, @Query("context") path: String): Observable<Response<String>>

    /**
     * Transaction-header form of deleteRuleCached, with the same three evicted tags.
     */
    @DELETE("hgw/rule/")
    @CacheEvict("hgw_home", "hgw_devices", "hgw_rules")
    fun deleteRuleTagged(@Query("homeId") homeId: String, @Query("ruleId") ruleId: String, @Header("X-TRANSACTION-ID") trxId: String?): Observable<Response<String>>

    /**
     * The empty companion gives HgwApi.Companion as a target for extension functions and
     * properties.
     */
    companion object
}
