/*
 * Declares the service area's HTTP calls as a Retrofit interface, turning each method's
 * annotations into a request. @Path fills URL segments, @Query adds parameters after any fixed
 * query already written in the path, @Body is serialized by the configured converter, and @Header
 * values become request headers. Calls return RxJava Single, Completable or, in one case,
 * Observable, so nothing is sent until the caller subscribes, and a non-2xx response arrives as an
 * error. Reads tagged with @CachedGroup use group names such as profile, service_details,
 * service_addons, service_consumption and service_vas, and the same names appear in the
 * @InvalidatesCacheGroups lists on the write calls.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.hgwcore.data.WifiConfigAPI;
import com.meldalio.oneapp.hgwcore.data.WifiServiceStateRequest;
import com.meldalio.oneapp.service.api.request.BillSeparatorIdsRequest;
import com.meldalio.oneapp.service.api.request.CompanyPinServiceRequest;
import com.meldalio.oneapp.service.api.request.DetailedProductRequest;
import com.meldalio.oneapp.service.api.request.RenameServiceRequest;
import com.meldalio.oneapp.service.api.request.TariffConfirmRequest;
import com.meldalio.oneapp.service.api.request.TransferDataReq;
import com.meldalio.oneapp.service.api.request.TvChangePinRequest;
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceRequest;
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceResponse;
import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.request.ValidateProfileRequest;
import com.meldalio.oneapp.service.api.request.ValueAddedServiceStateRequest;
import com.meldalio.oneapp.service.api.request.VasBillSeparatorRequest;
import com.meldalio.oneapp.service.api.response.AddonServicesResponse;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.api.response.BillSeparatorIdResponse;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.api.response.CompanyDetailResponse;
import com.meldalio.oneapp.service.api.response.CompanyServicesSearchResponse;
import com.meldalio.oneapp.service.api.response.ConnectedServices;
import com.meldalio.oneapp.service.api.response.DisconnectBundleResponse;
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.api.response.PukCodeResponse;
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.api.response.ValidateProfileResponse;
import com.meldalio.oneapp.service.data.entities.Coupon;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;
import com.meldalio.oneapp.service.data.entities.calllist.CallList;
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequence;
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequenceDetail;
import com.meldalio.oneapp.service.data.entities.callsequence.State;
import com.meldalio.oneapp.service.data.entities.companyoverview.CallMeBackRequest;
import com.meldalio.oneapp.service.data.entities.companyoverview.CompanyOverview;
import com.meldalio.oneapp.service.data.entities.downloadattachments.Documents;
import com.meldalio.oneapp.service.data.entities.juvohistory.JuvoHistory;
import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedDataDetail;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.DashboardConsumption;
import com.meldalio.oneapp.service.data.entities.service.ESimCancelRequest;
import com.meldalio.oneapp.service.data.entities.service.ESimRequest;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.ProductOffering;
import com.meldalio.oneapp.service.data.entities.service.ReconnectServiceRequest;
import com.meldalio.oneapp.service.data.entities.service.ReconnectServiceResponse;
import com.meldalio.oneapp.service.data.entities.service.ServiceOutageDetail;
import com.meldalio.oneapp.service.data.entities.service.SimInfo;
import com.meldalio.oneapp.service.data.entities.service.SimInfoRequest;
import com.meldalio.oneapp.service.data.entities.service.SlaveSimInfo;
import com.meldalio.oneapp.service.data.entities.service.TopupHistoryResponse;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData;
import com.meldalio.oneapp.service.data.entities.service.details.MnpPin;
import com.meldalio.oneapp.service.data.entities.service.details.TariffCancelRequest;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.service.details.VasStateChangeResponse;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.CustomizeTariffDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PlanChangeDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffPendingDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;
import com.meldalio.oneapp.service.data.entities.usagealerts.UsageAlertsResponse;
import com.meldalio.oneapp.serviceinterface.data.AvailableRecipients;
import com.meldalio.oneapp.serviceinterface.data.ExistingBuckets;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinReset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinStatus;
import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ProductOrderRequest;
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberDetailResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest;
import com.meldalio.oneapp.serviceinterface.data.entities.service.TariffEligibilityResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.SkipCallbackExecutor;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The api to call http endpoints for Service module.
 */
@ComponentMarker
public interface ServiceApi {
    /**
     * Retrofit URL-encodes the id before placing it in the path, so an id such as "a/b" is sent as
     * "a%2Fb" and stays one segment. A 2xx reply completes the Completable and any response body
     * is discarded.
     */
    @PATCH("transferData/editBucket/{sharedDataChildBucketId}")
    Completable editBucket(@Path("sharedDataChildBucketId") String id, @Body TransferDataReq transferData);

    /**
     * Uses the same TransferDataReq body type as editBucket, but no id goes in the path. Unlike
     * editBucket, this is a POST.
     */
    @POST("transferData/createBucket")
    Completable createBucket(@Body TransferDataReq transfer);

    /**
     * Sends a DELETE with no body. A null id makes Retrofit throw when the request is built,
     * because path values may not be null.
     */
    @DELETE("transferData/deleteBucket/{sharedDataChildBucketId}")
    Completable deleteBucket(@Path("sharedDataChildBucketId") String id);

    /**
     * Shares the path and body type with updateMnpPin; only the verb differs, POST here and PUT
     * there. The reply is read back into the same MnpPin type.
     */
    @POST("manageService/otp/")
    Single<MnpPin> submitMnpPin(@Body MnpPin pin);

    /**
     * PUT to the same path and with the same body type as submitMnpPin; the server's reply comes
     * back as an MnpPin.
     */
    @PUT("manageService/otp/")
    Single<MnpPin> updateMnpPin(@Body MnpPin pin);

    /**
     * The int size is always sent, so a size of 6 for account "BA1" gives
     * manageServices/billingCycles/BA1?size=6.
     */
    @GET("manageServices/billingCycles/{billingAccountId}")
    Single<BillingCyclesResponse> getBillingCycles(@Path("billingAccountId") String billingAccountId, @Query("size") int size);

    @GET("manageServices/billSeparator/{serviceId}/details")
    @SkipCallbackExecutor
    Single<ValueAddedService> getBillSeparatorDetails(@Path("serviceId") String serviceId, @Header("App-Widget") boolean isAppWidget);

    /**
     * Query parameters are appended in parameter order, and null String values are left out. With
     * location null, billingCycleId "C1", page 0 and size 20, the query reads
     * MSISDN=…&type=…&direction=…&billingCycleId=C1&page=0&size=20&showData=false. A null otp
     * leaves the X-OTP header out.
     */
    @GET("manageServices/product/{id}/usages")
    Single<CallList> getCallUsagesByBillingCycle(@Header("X-OTP") String otp, @Path("id") String productId, @Query("MSISDN") String msisdn, @Query("type") String type, @Query("direction") String billDirection,
            @Query("location") String location, @Query("billingCycleId") String billingCycle, @Query("page") int pageNumber, @Query("size") int totalSize, @Query("showData") boolean showData);

    /**
     * Hits the same usages path as the billing-cycle variant but selects the period by month and
     * year instead of billingCycleId. No size parameter is sent, only page. Both ints are always
     * present, so month 0 is sent as month=0 rather than being dropped.
     */
    @GET("manageServices/product/{id}/usages")
    Single<CallList> getCallUsagesMonthly(@Header("X-OTP") String otp, @Path("id") String productId, @Query("MSISDN") String msisdn, @Query("type") String type, @Query("direction") String billDirection,
            @Query("location") String location, @Query("month") int month, @Query("year") int year, @Query("page") int pageNumber, @Query("showData") boolean showData);

    /**
     * Takes the same parameters as getCallUsagesByBillingCycle and builds the same URL. The only
     * added piece is a fixed Cache-Control: no-cache request header.
     */
    @GET("manageServices/product/{id}/usages")
    @Headers("Cache-Control: no-cache")
    Single<CallList> getCallUsagesByBillingCycleOtp(@Header("X-OTP") String otp, @Path("id") String productId, @Query("MSISDN") String msisdn, @Query("type") String type, @Query("direction") String billDirection,
            @Query("location") String location, @Query("billingCycleId") String billingCycle, @Query("page") int pageNumber, @Query("size") int totalSize, @Query("showData") boolean showData);

    /**
     * Takes the same parameters as getCallUsagesMonthly and builds the same URL. The only added
     * piece is a fixed Cache-Control: no-cache request header.
     */
    @GET("manageServices/product/{id}/usages")
    @Headers("Cache-Control: no-cache")
    Single<CallList> getCallUsagesMonthlyNoCache(@Header("X-OTP") String otp, @Path("id") String productId, @Query("MSISDN") String msisdn, @Query("type") String type, @Query("direction") String billDirection,
            @Query("location") String location, @Query("month") int month, @Query("year") int year, @Query("page") int pageNumber, @Query("showData") boolean showData);

    @CachedGroup(value = "service_details")
    @POST("manageServices/product/{id}/details/?enableFreeUnit=true&vasDelay=true")
    Single<DetailedProduct> getProductDetailsWithRequest(@Path("id") String productId,
                                                         @Query("tariffOfferEnable") boolean isTariffOffersEnabled,
                                                         @Body DetailedProductRequest idRequest, @Query("transferUnitsEnabled") boolean isTransferUnitsEnabled,
                                                         @Query("prepaidBalanceDetails") Boolean prepaidBalanceDetails, @Query("serviceOutageEnabled") boolean isServiceOutageEnabled,
                                                         @Query("devicesWithEMI") boolean isDevicesWithEMI, @Query("enableVasCategories") boolean enableVasCategories,
                                                         @Query("serviceOnboarding") boolean serviceOnboardingEnabled, @Query("profileId") String profileId,
                                                         @Query("enableExtraData") boolean enableExtraData, @Query("disableDocumentManagement") boolean isDocumentManagementDisabled, @Query("checkCancelEligibility") boolean checkCancelEligibility);

    /**
     * Builds the same request as getProfiles and carries the same "profile" group. The one
     * difference is a fixed Cache-Control: no-cache header. Because sub is marked encoded, its
     * value goes into the URL as given, so the caller must percent-encode any reserved characters
     * first. A null deviceId is left out of the query.
     */
    @CachedGroup(value = "profile")
    @GET("profiles/")
    @SkipCallbackExecutor
    @Headers("Cache-Control: no-cache")
    Single<List<Profile>> getProfilesCached(@Header("App-Widget") boolean isAppWidget,
                                            @Query(value = "sub", encoded = true) String subToken, @Query("hybridEnabled") boolean hybridEnabled,
                                            @Query("loyaltyEnabled") boolean loyaltyEnabled,
                                            @Query("subscriptionServiceEnabled") boolean subscriptionEnabled, @Query("genCenToken") boolean genCenToken,
                                            @Query("deviceId") String deviceId, @Query("devicesWithEMI") boolean isEmiEnabled);

    /**
     * POSTs to the same orders path as placeProductOrder with the same body type and the same four
     * invalidated groups. The one difference is the fixed couponRedeem=true query.
     */
    @InvalidatesCacheGroups(value = {"service_addons", "service_details", "service_consumption", "payment_methods"})
    @POST("manageServices/orders?couponRedeem=true")
    Single<ProductOrderResponse> placeCouponOrder(@Body ProductOrderRequest request);

    @InvalidatesCacheGroups(value = "profile")
    @PATCH("profiles/{id}/")
    Single<Profile> updateProfile(@Body Profile profile,
                                  @Path("id") String profileId);

    /**
     * Lists the same three groups as confirmTariffOrder: profile, service_details and
     * service_consumption.
     */
    @InvalidatesCacheGroups(value = {"profile", "service_details", "service_consumption"})
    @POST("manageOffer/upgradeOffer")
    Single<UpgradeTariffResponse> upgradeTariff(@Body UpgradeTariffRequest request);

    @PATCH("manageOffer/cancelOrder")
    Completable cancelTariffOrder(@Body TariffCancelRequest request);

    /**
     * The same CallBarringResponse type is returned here and used as both body and result by
     * updateCallBarring.
     */
    @GET("manageServices/callBarring/{callBarringId}/details")
    Single<CallBarringResponse> getCallBarringDetails(@Path("callBarringId") String callBarringId);

    /**
     * A GET on the same valueAddedServices/{id} pattern that updateWifiServiceState PATCHes. It
     * returns the plural ValueAddedServices type.
     */
    @GET("valueAddedServices/{serviceId}")
    Single<ValueAddedServices> getValueAddedServices(@Path("serviceId") String serviceId);

    /**
     * The status is looked up by query rather than path, so a null profileId sends plain
     * TVPin/status with no parameter.
     */
    @GET("TVPin/status")
    Single<TvPinStatus> getTvPinStatus(@Query("profileId") String profileId);

    /**
     * PATCHes the email sub-resource of the profile and lists "profile" for invalidation, as
     * updateProfile does.
     */
    @InvalidatesCacheGroups(value = "profile")
    @PATCH("profiles/{id}/email")
    Single<ValidateProfileResponse> validateProfileEmail(@Body ValidateProfileRequest validateProfileRequest, @Path("id") String id);

    /**
     * The new PIN travels in the body. The service id only selects the fixed TV product in the
     * path.
     */
    @PATCH("manageServices/fixedTVProduct/{serviceId}/changePin")
    Completable changeTvPin(@Path("serviceId") String serviceId, @Body TvChangePinRequest tvChangePinRequest);

    /**
     * Sends a POST with only a TvPinReset body and no path id. Completion carries no data.
     */
    @POST("TVPin/recovery")
    Completable resetTvPin(@Body TvPinReset tvPinRequest);

    /**
     * Fills two path segments, related party first and then service. It returns the updated
     * ManageableAsset and lists no cache groups.
     */
    @PATCH("manageCompany/{relatedPartyId}/manageableAssets/{serviceId}")
    Single<ManageableAsset> updateManageableAsset(@Path("relatedPartyId") String id, @Path("serviceId") String serviceId, @Body CompanyPinServiceRequest request);


    /**
     * The relative path starts with v2/ and is resolved against the configured base URL. The
     * Completable discards any response body.
     */
    @POST("v2/messages/dialer/callback")
    Completable requestCallMeBack(@Body CallMeBackRequest callMeBackRequest);

    /**
     * Lists the widest set of groups among the profile-path writes here: profile, bill_details,
     * payment_methods, service_details and service_consumption. The body comes before the two path
     * ids in the parameter list, but Retrofit binds them by annotation, not by position.
     */
    @InvalidatesCacheGroups(value = {"profile", "bill_details", "payment_methods", "service_details", "service_consumption"})
    @PATCH("profiles/{id}/manageableAssets/{serviceId}")
    Completable renameService(@Body RenameServiceRequest data, @Path("id") String profileId,
                      @Path("serviceId") String serviceId);

    /**
     * A PATCH on valueAddedServices/{id} with a Wi-Fi state body. The Completable ignores any
     * reply content.
     */
    @PATCH("valueAddedServices/{wifiServiceId}")
    Completable updateWifiServiceState(@Path("wifiServiceId") String valueAddedServiceId, @Body WifiServiceStateRequest request);

    /**
     * The returned CallSequence is the server's reply after applying the State body. The id is
     * URL-encoded into the path.
     */
    @PATCH("manageServices/callSequence/{id}")
    Single<CallSequence> updateCallSequence(@Path("id") String id, @Body State sequenceState);

    /**
     * The WLAN id is the only input and goes straight into the path.
     */
    @GET("manageServices/wifiConfiguration/{hgwWLanId}")
    Single<WifiConfigAPI> getWifiConfiguration(@Path("hgwWLanId") String hgwWLanId);

    /**
     * Both flags are boxed Booleans, so passing null omits that parameter. Passing two nulls sends
     * manageServices/productList with no query at all.
     */
    @GET("manageServices/productList")
    Single<List<Product>> getProductList(@Query("subscriptionServiceEnabled") Boolean subscriptionServiceEnabled, @Query("devicesWithEMI") Boolean devicesWithEMI);

    /**
     * Uses the v2 path, and the same ValueAddedServices type is both the body and the result.
     * Compare updateSharedData, which sends this type but gets back SharedDataDetail.
     */
    @PATCH("v2/valueAddedServices/{parentVasId}")
    Single<ValueAddedServices> updateValueAddedServices(@Path("parentVasId") String id, @Body ValueAddedServices valueAddedServiceRequest);

    /**
     * A GET on the same details path and fixed query as getProductDetailsWithRequest, but with no
     * body. Like that variant, it has no userRelatedParty. A null prepaidBalanceDetails or
     * profileId is dropped from the query.
     */
    @CachedGroup(value = "service_details")
    @GET("manageServices/product/{id}/details/?enableFreeUnit=true&vasDelay=true")
    Single<DetailedProduct> getProductDetailsVasDelay(@Path("id") String productId, @Query("tariffOfferEnable") boolean isTariffOffersEnabled,
                                                      @Query("transferUnitsEnabled") boolean isTransferUnitsEnabled, @Query("prepaidBalanceDetails") Boolean prepaidBalanceDetails,
                                                      @Query("serviceOutageEnabled") boolean isServiceOutageEnabled, @Query("devicesWithEMI") boolean isDevicesWithEMI,
                                                      @Query("enableVasCategories") boolean enableVasCategories, @Query("serviceOnboarding") boolean serviceOnboardingEnabled,
                                                      @Query("profileId") String profileId, @Query("enableExtraData") boolean enableExtraData, @Query("disableDocumentManagement") boolean isDocumentManagementDisabled,
                                                      @Query("checkCancelEligibility") boolean checkCancelEligibility);

    /**
     * Shares the profile, service_details and service_consumption invalidation list with
     * upgradeTariff.
     */
    @InvalidatesCacheGroups(value = {"profile", "service_details", "service_consumption"})
    @PATCH("manageOffer/confirmOrder")
    Single<TariffConfirmResponse> confirmTariffOrder(@Body TariffConfirmRequest request);

    /**
     * A null approver is omitted. The company id is always required in the path.
     */
    @GET("manageCompany/overview/pendingRequests/{companyId}")
    Single<CompanyOverview> getPendingRequests(@Path("companyId") String companyId, @Query("approver") String approver);

    /**
     * The bucket id given here is the same kind that getAvailableRecipients takes in its path.
     */
    @GET("transferData/existingBuckets/{dataShareBucketId}")
    Single<ExistingBuckets> getExistingBuckets(@Path("dataShareBucketId") String dataShareBucketId);

    /**
     * Carries the "service_vas" group; the only write in this interface that names that group is
     * updateSharedData.
     */
    @CachedGroup(value = "service_vas")
    @GET("manageServices/v2/manageSharedData/{serviceId}")
    Single<SharedDataDetail> getSharedDataDetail(@Path("serviceId") String serviceId);

    /**
     * A null productId drops that query, leaving only the bucket id in the path.
     */
    @GET("transferData/availableRecipients/{dataShareBucketId}")
    Single<AvailableRecipients> getAvailableRecipients(@Path("dataShareBucketId") String dataShareBucketId, @Query("productId") String productId);

    /**
     * Combines a TariffChangeContainer body with two query values. Either query is dropped when
     * null.
     */
    @POST("manageOffer/fetchOfferDetails")
    Single<TariffUpgradeDetail> fetchOfferDetails(@Query("userRelatedParty") String user, @Query("productId") String productId, @Body TariffChangeContainer tariffChangeContainer);

    /**
     * Posts a CustomizeTariffDetail body and receives a PlanChangeDetail. The productId query is
     * omitted when null.
     */
    @POST("manageOffer/fetchTariffDetails")
    Single<PlanChangeDetail> fetchTariffDetails(@Query("productId") String productId, @Body CustomizeTariffDetail tariffDetailRequest);

    /**
     * This is the v1 fixed TV details call, POSTed with a DetailedProductRequest body. Of the four
     * fixed TV variants, the others are the v2 POST, a v1 GET and a v2 GET; only the POSTs send a
     * body.
     */
    @CachedGroup(value = "service_details")
    @POST("manageServices/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    Single<DetailedProduct> getFixedTvDetails(@Path("id") String tvProductId, @Query("tariffOfferEnable") boolean isTariffOffersEnabled, @Query("userRelatedParty") String userRelatedParty,
                                              @Body DetailedProductRequest idRequest, @Query("serviceOutageEnabled") boolean isServiceOutageEnabled, @Query("enableVasCategories") boolean enableVasCategories,
                                              @Query("serviceOnboarding") boolean serviceOnboardingEnabled, @Query("disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * Shares the parameter list with getFixedTvDetails, and sends the body the same way. The only
     * change is the manageServices/v2/ path prefix.
     */
    @CachedGroup(value = "service_details")
    @POST("manageServices/v2/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    Single<DetailedProduct> getFixedTvDetailsV2WithRequest(@Path("id") String tvProductId, @Query("tariffOfferEnable") boolean isTariffOffersEnabled, @Query("userRelatedParty") String userRelatedParty,
                                              @Body DetailedProductRequest idRequest, @Query("serviceOutageEnabled") boolean isServiceOutageEnabled, @Query("enableVasCategories") boolean enableVasCategories,
                                              @Query("serviceOnboarding") boolean serviceOnboardingEnabled, @Query("disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * The bodyless GET counterpart of getFixedTvDetails, with the same path and fixed
     * enableFreeUnit=true query. Every boolean here is always sent, while a null userRelatedParty
     * is dropped.
     */
    @CachedGroup(value = "service_details")
    @GET("manageServices/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    Single<DetailedProduct> getFixedTvDetailsWithoutRequest(@Path("id") String tvProductId, @Query("tariffOfferEnable") boolean isTariffOffersEnabled, @Query("userRelatedParty") String userRelatedParty,
                                              @Query("serviceOutageEnabled") boolean isServiceOutageEnabled, @Query("enableVasCategories") boolean enableVasCategories,
                                              @Query("serviceOnboarding") boolean serviceOnboardingEnabled, @Query("disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * The GET form of the fixed internet details; getFixedInternetProductDetails POSTs to the same
     * path with a body. Both send hgwDevices.
     */
    @CachedGroup(value = "service_details")
    @GET("manageServices/fixedInternetProduct/{id}/details/?enableFreeUnit=true")
    Single<DetailedProduct> getFixedInternetDetails(@Path("id") String productId, @Query("tariffOfferEnable") boolean isTariffOffersEnabled,
                                                    @Query("userRelatedParty") String userRelatedParty, @Query("hgwDevices") boolean hgwDevices, @Query("serviceOutageEnabled") boolean isServiceOutageEnabled,
                                                    @Query("enableVasCategories") boolean enableVasCategories, @Query("serviceOnboarding") boolean serviceBoardingEnabled, @Query("disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * The addon id is placed under manageServices/addon/.
     */
    @GET("manageServices/addon/{addonID}")
    Single<Addon> getAddon(@Path("addonID") String addonId);

    /**
     * Uses a top-level addon/ path rather than manageServices/. The addon id goes in the path.
     */
    @GET("addon/{addonId}/service")
    Single<AddonServicesResponse> getAddonServices(@Path("addonId") String addonId);

    /**
     * Uses the v1 addons path with planEnabled=true. It is the only addon list here that sends
     * customCategory together with enableAddonActivationCheck, and it sends no loyaltyEnabled.
     */
    @CachedGroup(value = "service_addons")
    @GET("manageServices/product/{productId}/addons?planEnabled=true")
    Single<AddonsResponse> getAddonsActivationCheck(@Path("productId") String productId, @Query("customCategory") boolean isCustomCategory,
                                                    @Query("enableAdvancedAddon") boolean isAdvancedAddonEnabled, @Query("enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled, @Query("enableAddonActivationCheck") boolean enableAddonActivationCheck);

    /**
     * The v2 addons path. It adds loyaltyEnabled but not enableAddonActivationCheck, so its query
     * set differs from getAddonsActivationCheck even though both send customCategory.
     */
    @CachedGroup(value = "service_addons")
    @GET("v2/manageServices/product/{productId}/addons?planEnabled=true")
    Single<AddonsResponse> getAddonsCustomCategory(@Path("productId") String productId, @Query("customCategory") boolean isCustomCategory,
                                                   @Query("enableAdvancedAddon") boolean isAdvancedAddonEnabled, @Query("loyaltyEnabled") boolean isLoyaltyEnabled,
                                                   @Query("enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled);

    /**
     * The path ends in "addons/" and fixes enableFreeUnit=true before planEnabled. A null type
     * drops the type parameter, leaving only the two boolean flags after the fixed ones.
     */
    @CachedGroup(value = "service_addons")
    @GET("manageServices/product/{productId}/addons/?enableFreeUnit=true&planEnabled=true")
    Single<AddonsResponse> getProductAddons(@Path("productId") String productId, @Query("type") String type,
                                            @Query("enableAdvancedAddon") boolean isAdvancedAddonEnabled, @Query("enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled);

    /**
     * Takes the same v2 path as getAddonsCustomCategory, but filters by categoryId and parses the
     * reply as CategoryAddonsResponse. A null categoryId is omitted.
     */
    @CachedGroup(value = "service_addons")
    @GET("v2/manageServices/product/{productId}/addons?planEnabled=true")
    Single<CategoryAddonsResponse> getCategoryAddons(@Path("productId") String productId, @Query("categoryId") String categoryId,
                                                     @Query("enableAdvancedAddon") boolean isAdvancedAddonEnabled, @Query("loyaltyEnabled") boolean isLoyaltyEnabled,
                                                     @Query("enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled, @Query("enableAddonActivationCheck") boolean enableAddonActivationCheck);

    /**
     * The bodyless GET form of getFixedTvDetailsV2WithRequest, using the same v2 path and query
     * parameters.
     */
    @CachedGroup(value = "service_details")
    @GET("manageServices/v2/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    Single<DetailedProduct> getFixedTvDetailsV2(@Path("id") String productId, @Query("tariffOfferEnable") boolean isTariffOffersEnabled,
                                                @Query("userRelatedParty") String userRelatedParty, @Query("serviceOutageEnabled") boolean isServiceOutageEnabled,
                                                @Query("enableVasCategories") boolean enableVasCategories, @Query("serviceOnboarding") boolean serviceOnboardingEnabled, @Query("disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * A GET with only enableFreeUnit=true fixed; it has no vasDelay, unlike
     * getProductDetailsVasDelay. It is the only GET details variant in this interface that sends
     * userRelatedParty. A null prepaidBalanceDetails or profileId is omitted.
     */
    @CachedGroup(value = "service_details")
    @GET("manageServices/product/{id}/details/?enableFreeUnit=true")
    Single<DetailedProduct> getProductDetails(@Path("id") String productId,
                                              @Query("tariffOfferEnable") boolean isTariffOffersEnabled,
                                              @Query("userRelatedParty") String userRelatedParty,
                                              @Query("transferUnitsEnabled") boolean isTransferUnitsEnabled,
                                              @Query("prepaidBalanceDetails") Boolean prepaidBalanceDetails,
                                              @Query("serviceOutageEnabled") boolean isServiceOutageEnabled,
                                              @Query("devicesWithEMI") boolean isDevicesWithEMI,
                                              @Query("enableVasCategories") boolean enableVasCategories,
                                              @Query("serviceOnboarding") boolean serviceOnboardingEnabled,
                                              @Query("profileId") String profileId,
                                              @Query("enableExtraData") boolean enableExtraData,
                                              @Query("disableDocumentManagement") boolean isDocumentManagementDisabled,
                                              @Query("checkCancelEligibility") boolean checkCancelEligibility);

    /**
     * The path keeps a trailing slash after the service id. The argument is named productId but
     * fills {serviceId}.
     */
    @GET("manageServices/documents/{serviceId}/")
    Single<Documents> getServiceDocuments(@Path("serviceId") String productId);

    /**
     * Same path as getJuvoHistory, but adds a fixed Cache-Control: no-cache header. The int page
     * is always sent, for example page=0.
     */
    @GET("manageServices/product/{id}/juvo/history")
    @Headers("Cache-Control: no-cache")
    Single<JuvoHistory> getJuvoHistoryPage(@Path("id") String productId, @Query("page") int page);

    /**
     * Sends a DELETE with no body. It lists profile, bills, messages, payment_methods and
     * topup_offers, a different set from the one renameService lists for the same asset path.
     */
    @InvalidatesCacheGroups(value = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @DELETE("profiles/{id}/manageableAssets/{serviceId}")
    Completable removeManageableAsset(@Path("id") String id, @Path("serviceId") String serviceId);

    /**
     * Fills three path segments; the related party id goes last under relatedParties. It
     * invalidates profile and service_details.
     */
    @InvalidatesCacheGroups(value = {"profile", "service_details"})
    @DELETE("profiles/{id}/manageableAssets/{serviceId}/relatedParties/{rpId}")
    Completable removeRelatedParty(@Path("id") String id, @Path("serviceId") String serviceId, @Path("rpId") String relatedPartyId);

    /**
     * The PATCH counterpart of getBillSeparatorDetails, returning the same ValueAddedService type.
     * Here the App-Widget header comes after the body.
     */
    @PATCH("manageServices/billSeparator/{serviceId}")
    Single<ValueAddedService> updateBillSeparator(@Path("serviceId") String serviceId, @Body VasBillSeparatorRequest request, @Header("App-Widget") boolean isAppWidget);

    /**
     * This is the only method returning Observable rather than Single or Completable. All product ids go in the
     * single productIds string.
     */
    @GET("productHgwMapping")
    Observable<List<HgwProductMapping>> getHgwProductMappings(@Query("productIds") String productIds);

    /**
     * The App-Widget boolean is sent as a text header. The product id is encoded into the path.
     */
    @GET("manageServices/secondPhoneNumber/{productId}/details")
    Single<SecondNumberDetailResponse> getSecondPhoneNumberDetails(@Path("productId") String productId, @Header("App-Widget") boolean isAppWidget);

    /**
     * The product id alone selects the outage record. It returns a ServiceOutageDetail.
     */
    @GET("manageServices/serviceOutage/{productId}")
    Single<ServiceOutageDetail> getServiceOutage(@Path("productId") String productId);

    /**
     * The PATCH counterpart of getSecondPhoneNumberDetails. It sends a
     * SecondNumberExceptionRequest and reads the reply as ValueAddedService.
     */
    @PATCH("manageServices/secondPhoneNumber/{productId}")
    Single<ValueAddedService> updateSecondPhoneNumber(@Path("productId") String productId, @Body SecondNumberExceptionRequest request, @Header("App-Widget") boolean isAppWidget);

    /**
     * POSTs to the same path as getFixedInternetDetails, adding a DetailedProductRequest body. The
     * query parameters are the same set.
     */
    @CachedGroup(value = "service_details")
    @POST("manageServices/fixedInternetProduct/{id}/details/?enableFreeUnit=true")
    Single<DetailedProduct> getFixedInternetProductDetails(@Path("id") String internetProductId, @Query("tariffOfferEnable") boolean isTariffOffersEnabled,
                                                           @Query("userRelatedParty") String userRelatedParty,
                                                           @Body DetailedProductRequest request, @Query("hgwDevices") boolean hgwDevices,
                                                           @Query("serviceOutageEnabled") boolean isServiceOutageEnabled, @Query("enableVasCategories") boolean enableVasCategories,
                                                           @Query("serviceOnboarding") boolean serviceOnboardingEnabled, @Query("disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * Differs from getPukCode only in its final path segment, puk2Code versus pukCode. Both need
     * the service and SIM ids.
     */
    @GET("manageServices/product/{serviceId}/simCard/{simId}/puk2Code")
    Single<PukCodeResponse> getPuk2Code(@Path("serviceId") String productId, @Path("simId") String simId);

    /**
     * Same service-and-SIM path shape as getPuk2Code, ending in pukCode.
     */
    @GET("manageServices/product/{serviceId}/simCard/{simId}/pukCode")
    Single<PukCodeResponse> getPukCode(@Path("serviceId") String productId, @Path("simId") String simId);

    /**
     * Names service_addons, service_details, service_consumption and payment_methods, the same
     * list as placeCouponOrder.
     */
    @InvalidatesCacheGroups(value = {"service_addons", "service_details", "service_consumption", "payment_methods"})
    @POST("manageServices/orders")
    Single<ProductOrderResponse> placeProductOrder(@Body ProductOrderRequest request);

    /**
     * The same CallBarringResponse type serves as both request body and result.
     */
    @PATCH("manageServices/callBarring/{parentVasId}")
    Single<CallBarringResponse> updateCallBarring(@Path("parentVasId") String parentVasId, @Body CallBarringResponse valueAddedServiceRequest);

    /**
     * Both ints are always sent; page 2 with pastMonths 3 gives ?page=2&pastMonths=3.
     */
    @GET("topupHistories/prepaid/{prepaidProductId}")
    Single<TopupHistoryResponse> getTopupHistory(@Path("prepaidProductId") String productId, @Query("page") int pageNumber, @Query("pastMonths") int pastMonths);

    /**
     * Despite the update naming, it is a POST. Its "service_vas" entry matches the group on
     * getSharedDataDetail.
     */
    @InvalidatesCacheGroups(value = "service_vas")
    @POST("manageServices/v2/updateSharedData/{parentVasId}")
    Single<SharedDataDetail> updateSharedData(@Path("parentVasId") String parentVasId, @Body ValueAddedServices valueAddedServiceRequest);

    /**
     * orderEsim and cancelEsim share manageServices/esimOrder. Only the cancel call sends an
     * ESimCancelRequest and returns Completable.
     */
    @POST("manageServices/esimOrder")
    Single<SimInfo> orderEsim(@Body ESimRequest simCardIn);

    /**
     * Sent as a PATCH. A 2xx reply completes with no value, and any body is discarded.
     */
    @PATCH("manageServices/esimOrder")
    Completable cancelEsim(@Body ESimCancelRequest eSimCancelRequest);

    /**
     * Returns the current CallSequenceDetail for a service. The State object that
     * updateCallSequence sends is a separate type.
     */
    @GET("manageServices/callSequence/{serviceId}/details")
    Single<CallSequenceDetail> getCallSequenceDetails(@Path("serviceId") String productId);

    /**
     * The slave SIM instance id goes in the path, the changes go in an UpdateSlaveSimRequestBody,
     * and the updated InstanceService is returned.
     */
    @PATCH("manageServices/slaveSim/instance/{slaveSIMCardInstanceServiceId}")
    Single<InstanceService> updateSlaveSimInstance(@Path("slaveSIMCardInstanceServiceId") String slaveSIMCardInstanceServiceId, @Body UpdateSlaveSimRequestBody body);

    /**
     * Unlike the details calls, it sends no query flags at all.
     */
    @GET("manageServices/product/{id}")
    Single<Product> getProduct(@Path("id") String productId);

    /**
     * The fixed newMagenta=true is followed by id, so product "P1" gives
     * magenta/upgradeplans?newMagenta=true&id=P1.
     */
    @GET("magenta/upgradeplans?newMagenta=true")
    Single<List<ProductOffering>> getUpgradePlans(@Query("id") String productId);

    /**
     * The v2 path carries both the service and VAS ids plus a fixed vasDelay=true.
     * enableVasCategories is always sent after it. The reply is a VasStateChangeResponse, not the
     * ValueAddedService returned by updateValueAddedServiceState.
     */
    @PATCH("v2/manageServices/product/{serviceId}/valueAddedServices/{vasId}/state/?vasDelay=true")
    Single<VasStateChangeResponse> updateVasStateV2(@Path("serviceId") String serviceId, @Path("vasId") String vasId, @Body ValueAddedServiceStateRequest valueAddedServiceStateRequest, @Query("enableVasCategories") boolean enableVasCategory);

    /**
     * This is one of four manageCompany overview reads that all return CompanyOverview. The others
     * are getUsageOverview, getUnpaidBills and getIctServices, each with its own path segment.
     */
    @GET("manageCompany/overview/{companyId}")
    Single<CompanyOverview> getCompanyOverview(@Path("companyId") String companyId);

    /**
     * Shares the CompanyOverview result type with the other overview reads; only the usage segment
     * differs.
     */
    @GET("manageCompany/overview/usage/{companyId}")
    Single<CompanyOverview> getUsageOverview(@Path("companyId") String companyId);

    /**
     * Same shape as getUsageOverview, with an unpaidBills segment.
     */
    @GET("manageCompany/overview/unpaidBills/{companyId}")
    Single<CompanyOverview> getUnpaidBills(@Path("companyId") String companyId);

    /**
     * This overview read is the only one keyed by a service id. A null ownerId drops
     * owner_relatedPartyId.
     */
    @GET("manageCompany/overview/ictServices/{serviceId}")
    Single<CompanyOverview> getIctServices(@Path("serviceId") String serviceId, @Query("owner_relatedPartyId") String ownerId);

    /**
     * Two path values select the related party and category. A null query is dropped, while page
     * and size are always sent.
     */
    @GET("manageCompany/{relatedPartyId}/services/{category}")
    Single<CompanyServicesSearchResponse> searchCompanyServices(@Path("relatedPartyId") String relatedPartyId, @Path("category") String category,
                                                             @Query("query") String query, @Query("page") int page, @Query("size") int size);

    /**
     * The channel goes in a request header, which Retrofit leaves out when it is null. Each of the
     * three queries is likewise dropped when null.
     */
    @GET("manageOffer/checkTariffEligibility")
    Single<TariffEligibilityResponse> checkTariffEligibility(@Header("channel") String channel, @Query("relatedPartyId") String relatedPartyId, @Query("productId") String productId, @Query("profileId") String profileId);

    /**
     * Sends a fixed Cache-Control: no-cache. A null pinnedService drops that parameter.
     */
    @GET("manageCompany/detail/{relatedPartyId}")
    @Headers("Cache-Control: no-cache")
    Single<CompanyDetailResponse> getCompanyDetail(@Path("relatedPartyId") String relatedPartyId, @Query("pinnedService") String pinnedService);

    /**
     * Returns the same SimInfo type that orderEsim does, but from a POSTed SimInfoRequest.
     */
    @POST("manageServices/simInformation")
    Single<SimInfo> getSimInformation(@Body SimInfoRequest simInfoReq);

    /**
     * The request and response types are UpdatePrepaidBalanceRequest and
     * UpdatePrepaidBalanceResponse.
     */
    @POST("manageBalance")
    Single<UpdatePrepaidBalanceResponse> updatePrepaidBalance(@Body UpdatePrepaidBalanceRequest request);

    /**
     * Shares its path and Pin body type with submitOtp; this call uses POST and submitOtp uses
     * PUT.
     */
    @POST("otp/")
    Single<Pin> requestOtp(@Body Pin dataRequest);

    /**
     * A PUT to the same otp/ path as requestOtp, with the same Pin body and result type.
     */
    @PUT("otp/")
    Single<Pin> submitOtp(@Body Pin dataRequest);

    /**
     * Sends Cache-Control: no-cache. The slave SIM cards service id goes in the path.
     */
    @GET("manageServices/slaveSim/{slaveSIMCardsServiceId}/details")
    @Headers("Cache-Control: no-cache")
    Single<SlaveSimInfo> getSlaveSimDetails(@Path("slaveSIMCardsServiceId") String id);

    /**
     * The msisdn argument fills the {assetId} segment under the profile's manageableAssets.
     */
    @GET("profiles/{id}/manageableAssets/{assetId}")
    Single<ConnectedServices> getConnectedServices(@Path("id") String profileId, @Path("assetId") String msisdn);

    /**
     * Appends /detail to the valueAddedServices path and reads the singular ValueAddedService
     * type.
     */
    @GET("valueAddedServices/{serviceId}/detail")
    Single<ValueAddedService> getValueAddedServiceDetail(@Path("serviceId") String vasId);

    /**
     * The returned ManageBusinessCallDetailResponse is the same type that updateManageBusiness
     * sends as its body.
     */
    @GET("manageServices/manageBusiness/{manageServiceId}/details")
    Single<ManageBusinessCallDetailResponse> getManageBusinessDetails(@Path("manageServiceId") String manageServiceId);

    /**
     * Uses the same type for body and result as getManageBusinessDetails.
     */
    @PATCH("manageServices/manageBusiness/{manageServiceId}")
    Single<ManageBusinessCallDetailResponse> updateManageBusiness(@Path("manageServiceId") String manageServiceId, @Body ManageBusinessCallDetailResponse manageServiceRequest);

    @SkipCallbackExecutor
    @POST("manageServices/services/billSeparatorDetails?enableSecondPhoneNumber=true")
    Single<BillSeparatorIdResponse> getBillSeparatorIds(@Body BillSeparatorIdsRequest ids, @Header("App-Widget") boolean isWidget);

    /**
     * Sends the code as a query, so a code containing spaces or "&" is URL-encoded by Retrofit
     * before sending.
     */
    @GET("manageServices/couponDetails")
    Single<Coupon> getCouponDetails(@Query("couponCode") String couponCode);

    /**
     * Sends a ReconnectServiceRequest body and reads a ReconnectServiceResponse. It lists no cache
     * groups.
     */
    @POST("manageServices/selfReconnect")
    Single<ReconnectServiceResponse> reconnectService(@Body ReconnectServiceRequest request);

    /**
     * Same path as getJuvoHistoryPage, but without the no-cache header.
     */
    @GET("manageServices/product/{id}/juvo/history")
    Single<JuvoHistory> getJuvoHistory(@Path("id") String serviceId, @Query("page") int page);

    /**
     * Lives in the "service_consumption" group, which placeProductOrder, placeCouponOrder,
     * upgradeTariff, confirmTariffOrder and renameService all list.
     */
    @CachedGroup(value = "service_consumption")
    @GET("dashboard/extraData")
    Single<List<ExtraData>> getExtraData(@Query("profileId") String profileId);

    /**
     * The int page is always sent; there is no size parameter.
     */
    @GET("manageCompany/usageAlert/details")
    Single<UsageAlertsResponse> getUsageAlerts(@Query("page") int page);

    @CachedGroup(value = "service_consumption")
    @GET("dashboard/product/{id}/?enableFreeUnit=true&showUnlimited=true")
    @Headers("Cache-Control: no-cache")
    Single<DashboardConsumption> getDashboardConsumptionCached(@Header("App-Widget") boolean isAppWidget, @Path("id") String id, @Query("priority") String sorting, @Query("serviceOutageEnabled") boolean isServiceOutageEnabled,
                                                               @Query("serviceOnboarding") boolean serviceOnboardingEnabled, @Query("showTotalCreditBalance") boolean showTotalCreditBalance, @Query("profileId") String profileId, @Query("enableExtraData") boolean enableExtraData);

    /**
     * A null sorting or profileId is dropped from the query. The four booleans are always sent.
     */
    @CachedGroup(value = "service_consumption")
    @GET("dashboard/product/{id}/?enableFreeUnit=true&showUnlimited=true")
    Single<DashboardConsumption> getDashboardConsumption(@Header("App-Widget") boolean isAppWidget, @Path("id") String id, @Query("priority") String sorting,
                                                         @Query("serviceOutageEnabled") boolean isServiceOutageEnabled, @Query("serviceOnboarding") boolean serviceOnboardingEnabled,
                                                         @Query("showTotalCreditBalance") boolean showTotalCreditBalance, @Query("profileId") String profileId, @Query("enableExtraData") boolean enableExtraData);

    /**
     * Uses the same path as getPendingOrderByProduct but sends relatedPartyId instead of
     * productId. Each method sends exactly one of the two.
     */
    @GET("manageOffer/fetchPendingOrder")
    Single<TariffPendingDetail> getPendingTariffOrder(@Query("relatedPartyId") String relatedPartyId);

    /**
     * Same fetchPendingOrder path, keyed by productId alone.
     */
    @GET("manageOffer/fetchPendingOrder")
    Single<TariffPendingDetail> getPendingOrderByProduct(@Query("productId") String productId);

    /**
     * Sends sub already encoded, as getProfilesCached does, and carries the same "profile" group.
     * It has no Cache-Control header.
     */
    @CachedGroup(value = "profile")
    @SkipCallbackExecutor
    @GET("profiles/")
    Single<List<Profile>> getProfiles(@Header("App-Widget") boolean isAppWidget, @Query(value = "sub", encoded = true) String subToken,
                                      @Query("hybridEnabled") boolean hybridEnabled, @Query("loyaltyEnabled") boolean loyaltyEnabled,
                                      @Query("subscriptionServiceEnabled") boolean subscriptionEnabled, @Query("genCenToken") boolean genCenToken,
                                      @Query("deviceId") String deviceId, @Query("devicesWithEMI") boolean isEmiEnabled);

    /**
     * The productId argument fills {id} under profiles/. Unlike the other DELETEs here, it returns
     * a body, parsed as DisconnectBundleResponse.
     */
    @DELETE("profiles/{id}/bundles/{bundleId}")
    Single<DisconnectBundleResponse> disconnectBundle(@Path("id") String productId, @Path("bundleId") String bundleId);

    /**
     * The TV counterpart of getAddonsCustomCategory, using a tvAddons path. It sends no
     * customCategory.
     */
    @CachedGroup(value = "service_addons")
    @GET("manageServices/product/{productId}/tvAddons?planEnabled=true")
    Single<AddonsResponse> getTvAddons(@Path("productId") String productId,
                                       @Query("enableAdvancedAddon") boolean isAdvancedAddonEnabled, @Query("loyaltyEnabled") boolean isLoyaltyEnabled,
                                       @Query("enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled);

    /**
     * Takes the same tvAddons path as getTvAddons but adds categoryId and reads a
     * CategoryAddonsResponse. It has no activation-check flag, unlike getCategoryAddons.
     */
    @CachedGroup(value = "service_addons")
    @GET("manageServices/product/{productId}/tvAddons?planEnabled=true")
    Single<CategoryAddonsResponse> getTvCategoryAddons(@Path("productId") String productId, @Query("categoryId") String categoryId,
                                                       @Query("enableAdvancedAddon") boolean isAdvancedAddonEnabled, @Query("loyaltyEnabled") boolean isLoyaltyEnabled,
                                                       @Query("enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled);

    /**
     * The v1 state change, keyed by VAS id alone with vasDelay=true fixed. updateVasStateV2 also
     * needs the service id and sends enableVasCategories.
     */
    @PATCH("valueAddedServices/{vasId}/state/?vasDelay=true")
    Single<ValueAddedService> updateValueAddedServiceState(@Path("vasId") String vasId, @Body ValueAddedServiceStateRequest valueAddedServiceStateRequest);

    /**
     * The broadest details call: it POSTs a body like getProductDetailsWithRequest and also sends
     * userRelatedParty like getProductDetails. The fixed enableFreeUnit=true&vasDelay=true comes
     * first.
     */
    @CachedGroup(value = "service_details")
    @POST("manageServices/product/{id}/details/?enableFreeUnit=true&vasDelay=true")
    Single<DetailedProduct> getProductDetailsExtended(@Path("id") String productId, @Query("tariffOfferEnable") boolean isTariffOffersEnabled, @Query("userRelatedParty") String userRelatedParty,
                                              @Body DetailedProductRequest idRequest, @Query("transferUnitsEnabled") boolean isTransferUnitsEnabled, @Query("prepaidBalanceDetails") Boolean prepaidBalanceDetails,
                                              @Query("serviceOutageEnabled") boolean isServiceOutageEnabled, @Query("devicesWithEMI") boolean isDevicesWithEMI, @Query("enableVasCategories") boolean enableVasCategories,
                                              @Query("serviceOnboarding") boolean serviceOnboardingEnabled,  @Query("profileId") String profileId,
                                              @Query("enableExtraData") boolean enableExtraData,
                                              @Query("disableDocumentManagement") boolean isDocumentManagementDisabled, @Query("checkCancelEligibility") boolean checkCancelEligibility);
}
