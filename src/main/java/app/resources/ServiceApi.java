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

import app.resources.nba;
import app.resources.nbn;
import app.resources.nbx;
import app.resources.ovg;
import app.resources.ovu;
import app.resources.ovx;
import app.resources.owa;
import app.resources.owc;
import app.resources.owf;
import app.resources.owh;
import app.resources.owj;
import app.resources.owk;
import app.resources.owo;
import app.resources.owq;

/**
 * The api to call http endpoints for Service module.
 */
@ComponentMarker
public interface ServiceApi {
    /**
     * Edit and delete address a child bucket by the sharedDataChildBucketId path value.
     * createBucket takes only the TransferDataReq body.
     */
    @owh(ˏ = "transferData/editBucket/{sharedDataChildBucketId}")
    nba editBucket(@owo(ˋ = "sharedDataChildBucketId") String id, @ovu TransferDataReq transferData);

    @owj(ˎ = "transferData/createBucket")
    nba createBucket(@ovu TransferDataReq transfer);

    @ovx(ˎ = "transferData/deleteBucket/{sharedDataChildBucketId}")
    nba deleteBucket(@owo(ˋ = "sharedDataChildBucketId") String id);

    /**
     * submitMnpPin and updateMnpPin share the path manageService/otp/. Only their first annotation
     * differs. Note that the path segment is manageService, not manageServices.
     */
    @owj(ˎ = "manageService/otp/")
    nbx<MnpPin> submitMnpPin(@ovu MnpPin pin);

    @owk(ˎ = "manageService/otp/")
    nbx<MnpPin> updateMnpPin(@ovu MnpPin pin);

    /**
     * size is sent as a plain int, so a value is always passed.
     */
    @owa(ˋ = "manageServices/billingCycles/{billingAccountId}")
    nbx<BillingCyclesResponse> getBillingCycles(@owo(ˋ = "billingAccountId") String billingAccountId, @owq(ˏ = "size") int size);

    /**
     * The bill separator read and updateBillSeparator use the same serviceId path segment, and
     * both pass the App-Widget flag.
     */
    @owa(ˋ = "manageServices/billSeparator/{serviceId}/details")
    @ovg
    nbx<ValueAddedService> getBillSeparatorDetails(@owo(ˋ = "serviceId") String serviceId, @owf(ˏ = "App-Widget") boolean isAppWidget);

    /**
     * Same path and parameters as getCallUsagesByBillingCycleOtp. Only the Cache-Control: no-cache
     * annotation differs. Both pass the X-OTP value and select the period by billingCycleId, with
     * page and size.
     */
    @owa(ˋ = "manageServices/product/{id}/usages")
    nbx<CallList> getCallUsagesByBillingCycle(@owf(ˏ = "X-OTP") String otp, @owo(ˋ = "id") String productId, @owq(ˏ = "MSISDN") String msisdn, @owq(ˏ = "type") String type, @owq(ˏ = "direction") String billDirection,
            @owq(ˏ = "location") String location, @owq(ˏ = "billingCycleId") String billingCycle, @owq(ˏ = "page") int pageNumber, @owq(ˏ = "size") int totalSize, @owq(ˏ = "showData") boolean showData);

    /**
     * The monthly variants select the period by month and year instead of billingCycleId, and take
     * no size parameter.
     */
    @owa(ˋ = "manageServices/product/{id}/usages")
    nbx<CallList> getCallUsagesMonthly(@owf(ˏ = "X-OTP") String otp, @owo(ˋ = "id") String productId, @owq(ˏ = "MSISDN") String msisdn, @owq(ˏ = "type") String type, @owq(ˏ = "direction") String billDirection,
            @owq(ˏ = "location") String location, @owq(ˏ = "month") int month, @owq(ˏ = "year") int year, @owq(ˏ = "page") int pageNumber, @owq(ˏ = "showData") boolean showData);

    /**
     * Identical to getCallUsagesByBillingCycle apart from the Cache-Control: no-cache annotation.
     */
    @owa(ˋ = "manageServices/product/{id}/usages")
    @owc(ˎ = "Cache-Control: no-cache")
    nbx<CallList> getCallUsagesByBillingCycleOtp(@owf(ˏ = "X-OTP") String otp, @owo(ˋ = "id") String productId, @owq(ˏ = "MSISDN") String msisdn, @owq(ˏ = "type") String type, @owq(ˏ = "direction") String billDirection,
            @owq(ˏ = "location") String location, @owq(ˏ = "billingCycleId") String billingCycle, @owq(ˏ = "page") int pageNumber, @owq(ˏ = "size") int totalSize, @owq(ˏ = "showData") boolean showData);

    /**
     * Identical to getCallUsagesMonthly apart from the Cache-Control: no-cache annotation.
     */
    @owa(ˋ = "manageServices/product/{id}/usages")
    @owc(ˎ = "Cache-Control: no-cache")
    nbx<CallList> getCallUsagesMonthlyNoCache(@owf(ˏ = "X-OTP") String otp, @owo(ˋ = "id") String productId, @owq(ˏ = "MSISDN") String msisdn, @owq(ˏ = "type") String type, @owq(ˏ = "direction") String billDirection,
            @owq(ˏ = "location") String location, @owq(ˏ = "month") int month, @owq(ˏ = "year") int year, @owq(ˏ = "page") int pageNumber, @owq(ˏ = "showData") boolean showData);

    /**
     * Four methods fill the shared "service_details" cache group with product details. This one
     * sends a DetailedProductRequest body on the vasDelay path and has no userRelatedParty.
     * getProductDetailsExtended adds userRelatedParty. getProductDetailsVasDelay has the same
     * query flags but no body. getProductDetails drops vasDelay from the fixed query. Keep the
     * four flag lists in step when a flag is added or removed.
     */
    @CachedGroup(value = "service_details")
    @owj(ˎ = "manageServices/product/{id}/details/?enableFreeUnit=true&vasDelay=true")
    nbx<DetailedProduct> getProductDetailsWithRequest(@owo(ˋ = "id") String productId,
                                                         @owq(ˏ = "tariffOfferEnable") boolean isTariffOffersEnabled,
                                                         @ovu DetailedProductRequest idRequest, @owq(ˏ = "transferUnitsEnabled") boolean isTransferUnitsEnabled,
                                                         @owq(ˏ = "prepaidBalanceDetails") Boolean prepaidBalanceDetails, @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled,
                                                         @owq(ˏ = "devicesWithEMI") boolean isDevicesWithEMI, @owq(ˏ = "enableVasCategories") boolean enableVasCategories,
                                                         @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled, @owq(ˏ = "profileId") String profileId,
                                                         @owq(ˏ = "enableExtraData") boolean enableExtraData, @owq(ˏ = "disableDocumentManagement") boolean isDocumentManagementDisabled, @owq(ˏ = "checkCancelEligibility") boolean checkCancelEligibility);

    /**
     * Same path and query parameters as getProfiles, in the same "profile" cache group. The only
     * declared difference is the Cache-Control: no-cache annotation.
     */
    @CachedGroup(value = "profile")
    @owa(ˋ = "profiles/")
    @ovg
    @owc(ˎ = "Cache-Control: no-cache")
    nbx<List<Profile>> getProfilesCached(@owf(ˏ = "App-Widget") boolean isAppWidget,
                                            @owq(ˋ = true, ˏ = "sub") String subToken, @owq(ˏ = "hybridEnabled") boolean hybridEnabled,
                                            @owq(ˏ = "loyaltyEnabled") boolean loyaltyEnabled,
                                            @owq(ˏ = "subscriptionServiceEnabled") boolean subscriptionEnabled, @owq(ˏ = "genCenToken") boolean genCenToken,
                                            @owq(ˏ = "deviceId") String deviceId, @owq(ˏ = "devicesWithEMI") boolean isEmiEnabled);

    /**
     * This uses the same manageServices/orders path as placeProductOrder, with couponRedeem=true
     * fixed in the path.
     */
    @owj(ˎ = "manageServices/orders?couponRedeem=true")
    nbx<ProductOrderResponse> placeCouponOrder(@ovu ProductOrderRequest request);

    @InvalidatesCacheGroups(value = "profile")
    @owh(ˏ = "profiles/{id}/")
    nbx<Profile> updateProfile(@ovu Profile profile,
                                  @owo(ˋ = "id") String profileId);

    /**
     * A tariff upgrade invalidates "profile", "service_details" and "service_consumption", the
     * same set as confirmTariffOrder. Dropping a group here would let cached responses in that
     * group outlive the change.
     */
    @InvalidatesCacheGroups(value = {"profile", "service_details", "service_consumption"})
    @owj(ˎ = "manageOffer/upgradeOffer")
    nbx<UpgradeTariffResponse> upgradeTariff(@ovu UpgradeTariffRequest request);

    @owh(ˏ = "manageOffer/cancelOrder")
    nba cancelTariffOrder(@ovu TariffCancelRequest request);

    @owa(ˋ = "manageServices/callBarring/{callBarringId}/details")
    nbx<CallBarringResponse> getCallBarringDetails(@owo(ˋ = "callBarringId") String callBarringId);

    @owa(ˋ = "valueAddedServices/{serviceId}")
    nbx<ValueAddedServices> getValueAddedServices(@owo(ˋ = "serviceId") String serviceId);

    @owa(ˋ = "TVPin/status")
    nbx<TvPinStatus> getTvPinStatus(@owq(ˏ = "profileId") String profileId);

    @InvalidatesCacheGroups(value = "profile")
    @owh(ˏ = "profiles/{id}/email")
    nbx<ValidateProfileResponse> validateProfileEmail(@ovu ValidateProfileRequest validateProfileRequest, @owo(ˋ = "id") String id);

    @owh(ˏ = "manageServices/fixedTVProduct/{serviceId}/changePin")
    nba changeTvPin(@owo(ˋ = "serviceId") String serviceId, @ovu TvChangePinRequest tvChangePinRequest);

    @owj(ˎ = "TVPin/recovery")
    nba resetTvPin(@ovu TvPinReset tvPinRequest);

    @owh(ˏ = "manageCompany/{relatedPartyId}/manageableAssets/{serviceId}")
    nbx<ManageableAsset> updateManageableAsset(@owo(ˋ = "relatedPartyId") String id, @owo(ˋ = "serviceId") String serviceId, @ovu CompanyPinServiceRequest request);


    @owj(ˎ = "v2/messages/dialer/callback")
    nba requestCallMeBack(@ovu CallMeBackRequest callMeBackRequest);

    /**
     * A rename invalidates five groups, including "bill_details" and "payment_methods". The new
     * name can appear in responses from any of them.
     */
    @InvalidatesCacheGroups(value = {"profile", "bill_details", "payment_methods", "service_details", "service_consumption"})
    @owh(ˏ = "profiles/{id}/manageableAssets/{serviceId}")
    nba renameService(@ovu RenameServiceRequest data, @owo(ˋ = "id") String profileId,
                      @owo(ˋ = "serviceId") String serviceId);

    /**
     * This uses the same valueAddedServices/{…} template as getValueAddedServices, with the wifi
     * service id as the path value.
     */
    @owh(ˏ = "valueAddedServices/{wifiServiceId}")
    nba updateWifiServiceState(@owo(ˋ = "wifiServiceId") String valueAddedServiceId, @ovu WifiServiceStateRequest request);

    @owh(ˏ = "manageServices/callSequence/{id}")
    nbx<CallSequence> updateCallSequence(@owo(ˋ = "id") String id, @ovu State sequenceState);

    @owa(ˋ = "manageServices/wifiConfiguration/{hgwWLanId}")
    nbx<WifiConfigAPI> getWifiConfiguration(@owo(ˋ = "hgwWLanId") String hgwWLanId);

    /**
     * Both flags are boxed Booleans, unlike the primitive flags elsewhere, so null can reach this
     * call.
     */
    @owa(ˋ = "manageServices/productList")
    nbx<List<Product>> getProductList(@owq(ˏ = "subscriptionServiceEnabled") Boolean subscriptionServiceEnabled, @owq(ˏ = "devicesWithEMI") Boolean devicesWithEMI);

    @owh(ˏ = "v2/valueAddedServices/{parentVasId}")
    nbx<ValueAddedServices> updateValueAddedServices(@owo(ˋ = "parentVasId") String id, @ovu ValueAddedServices valueAddedServiceRequest);

    /**
     * Same path and flags as getProductDetailsWithRequest, but it sends no request body. Its
     * results land in the same "service_details" group as the other detail reads.
     */
    @CachedGroup(value = "service_details")
    @owa(ˋ = "manageServices/product/{id}/details/?enableFreeUnit=true&vasDelay=true")
    nbx<DetailedProduct> getProductDetailsVasDelay(@owo(ˋ = "id") String productId, @owq(ˏ = "tariffOfferEnable") boolean isTariffOffersEnabled,
                                                      @owq(ˏ = "transferUnitsEnabled") boolean isTransferUnitsEnabled, @owq(ˏ = "prepaidBalanceDetails") Boolean prepaidBalanceDetails,
                                                      @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled, @owq(ˏ = "devicesWithEMI") boolean isDevicesWithEMI,
                                                      @owq(ˏ = "enableVasCategories") boolean enableVasCategories, @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled,
                                                      @owq(ˏ = "profileId") String profileId, @owq(ˏ = "enableExtraData") boolean enableExtraData, @owq(ˏ = "disableDocumentManagement") boolean isDocumentManagementDisabled,
                                                      @owq(ˏ = "checkCancelEligibility") boolean checkCancelEligibility);

    /**
     * Keep this group list identical to upgradeTariff's, since both change the tariff shown by the
     * profile, details and consumption reads.
     */
    @InvalidatesCacheGroups(value = {"profile", "service_details", "service_consumption"})
    @owh(ˏ = "manageOffer/confirmOrder")
    nbx<TariffConfirmResponse> confirmTariffOrder(@ovu TariffConfirmRequest request);

    @owa(ˋ = "manageCompany/overview/pendingRequests/{companyId}")
    nbx<CompanyOverview> getPendingRequests(@owo(ˋ = "companyId") String companyId, @owq(ˏ = "approver") String approver);

    @owa(ˋ = "transferData/existingBuckets/{dataShareBucketId}")
    nbx<ExistingBuckets> getExistingBuckets(@owo(ˋ = "dataShareBucketId") String dataShareBucketId);

    @CachedGroup(value = "service_vas")
    @owa(ˋ = "manageServices/v2/manageSharedData/{serviceId}")
    nbx<SharedDataDetail> getSharedDataDetail(@owo(ˋ = "serviceId") String serviceId);

    @owa(ˋ = "transferData/availableRecipients/{dataShareBucketId}")
    nbx<AvailableRecipients> getAvailableRecipients(@owo(ˋ = "dataShareBucketId") String dataShareBucketId, @owq(ˏ = "productId") String productId);

    @owj(ˎ = "manageOffer/fetchOfferDetails")
    nbx<TariffUpgradeDetail> fetchOfferDetails(@owq(ˏ = "userRelatedParty") String user, @owq(ˏ = "productId") String productId, @ovu TariffChangeContainer tariffChangeContainer);

    @owj(ˎ = "manageOffer/fetchTariffDetails")
    nbx<PlanChangeDetail> fetchTariffDetails(@owq(ˏ = "productId") String productId, @ovu CustomizeTariffDetail tariffDetailRequest);

    /**
     * Four fixed TV detail reads share "service_details". Two carry a DetailedProductRequest body:
     * this v1 path and getFixedTvDetailsV2WithRequest on the v2 path. The other two send no body:
     * getFixedTvDetailsWithoutRequest (v1) and getFixedTvDetailsV2 (v2). All four use the same
     * query flags.
     */
    @CachedGroup(value = "service_details")
    @owj(ˎ = "manageServices/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    nbx<DetailedProduct> getFixedTvDetails(@owo(ˋ = "id") String tvProductId, @owq(ˏ = "tariffOfferEnable") boolean isTariffOffersEnabled, @owq(ˏ = "userRelatedParty") String userRelatedParty,
                                              @ovu DetailedProductRequest idRequest, @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled, @owq(ˏ = "enableVasCategories") boolean enableVasCategories,
                                              @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled, @owq(ˏ = "disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * The v2 path puts "v2" after manageServices, not at the front as in the v2 addon paths.
     */
    @CachedGroup(value = "service_details")
    @owj(ˎ = "manageServices/v2/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    nbx<DetailedProduct> getFixedTvDetailsV2WithRequest(@owo(ˋ = "id") String tvProductId, @owq(ˏ = "tariffOfferEnable") boolean isTariffOffersEnabled, @owq(ˏ = "userRelatedParty") String userRelatedParty,
                                              @ovu DetailedProductRequest idRequest, @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled, @owq(ˏ = "enableVasCategories") boolean enableVasCategories,
                                              @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled, @owq(ˏ = "disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * This is the v1 fixed TV detail read without a body.
     */
    @CachedGroup(value = "service_details")
    @owa(ˋ = "manageServices/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    nbx<DetailedProduct> getFixedTvDetailsWithoutRequest(@owo(ˋ = "id") String tvProductId, @owq(ˏ = "tariffOfferEnable") boolean isTariffOffersEnabled, @owq(ˏ = "userRelatedParty") String userRelatedParty,
                                              @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled, @owq(ˏ = "enableVasCategories") boolean enableVasCategories,
                                              @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled, @owq(ˏ = "disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * Same path as getFixedInternetProductDetails, but it sends no DetailedProductRequest body.
     * Both pass the hgwDevices flag.
     */
    @CachedGroup(value = "service_details")
    @owa(ˋ = "manageServices/fixedInternetProduct/{id}/details/?enableFreeUnit=true")
    nbx<DetailedProduct> getFixedInternetDetails(@owo(ˋ = "id") String productId, @owq(ˏ = "tariffOfferEnable") boolean isTariffOffersEnabled,
                                                    @owq(ˏ = "userRelatedParty") String userRelatedParty, @owq(ˏ = "hgwDevices") boolean hgwDevices, @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled,
                                                    @owq(ˏ = "enableVasCategories") boolean enableVasCategories, @owq(ˏ = "serviceOnboarding") boolean serviceBoardingEnabled, @owq(ˏ = "disableDocumentManagement") boolean isDocumentManagementDisabled);

    @owa(ˋ = "manageServices/addon/{addonID}")
    nbx<Addon> getAddon(@owo(ˋ = "addonID") String addonId);

    @owa(ˋ = "addon/{addonId}/service")
    nbx<AddonServicesResponse> getAddonServices(@owo(ˋ = "addonId") String addonId);

    /**
     * This is the only addon read that takes enableAddonActivationCheck together with
     * customCategory. It uses the v1 path, while getAddonsCustomCategory uses the v2 path.
     */
    @CachedGroup(value = "service_addons")
    @owa(ˋ = "manageServices/product/{productId}/addons?planEnabled=true")
    nbx<AddonsResponse> getAddonsActivationCheck(@owo(ˋ = "productId") String productId, @owq(ˏ = "customCategory") boolean isCustomCategory,
                                                    @owq(ˏ = "enableAdvancedAddon") boolean isAdvancedAddonEnabled, @owq(ˏ = "enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled, @owq(ˏ = "enableAddonActivationCheck") boolean enableAddonActivationCheck);

    /**
     * Same v2 path as getCategoryAddons, but this call returns AddonsResponse and takes no
     * categoryId.
     */
    @CachedGroup(value = "service_addons")
    @owa(ˋ = "v2/manageServices/product/{productId}/addons?planEnabled=true")
    nbx<AddonsResponse> getAddonsCustomCategory(@owo(ˋ = "productId") String productId, @owq(ˏ = "customCategory") boolean isCustomCategory,
                                                   @owq(ˏ = "enableAdvancedAddon") boolean isAdvancedAddonEnabled, @owq(ˏ = "loyaltyEnabled") boolean isLoyaltyEnabled,
                                                   @owq(ˏ = "enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled);

    /**
     * The path fixes both enableFreeUnit and planEnabled. Addons are filtered by a type string
     * rather than the customCategory flag.
     */
    @CachedGroup(value = "service_addons")
    @owa(ˋ = "manageServices/product/{productId}/addons/?enableFreeUnit=true&planEnabled=true")
    nbx<AddonsResponse> getProductAddons(@owo(ˋ = "productId") String productId, @owq(ˏ = "type") String type,
                                            @owq(ˏ = "enableAdvancedAddon") boolean isAdvancedAddonEnabled, @owq(ˏ = "enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled);

    /**
     * Same v2 path as getAddonsCustomCategory. The categoryId parameter and the
     * CategoryAddonsResponse return type set this call apart.
     */
    @CachedGroup(value = "service_addons")
    @owa(ˋ = "v2/manageServices/product/{productId}/addons?planEnabled=true")
    nbx<CategoryAddonsResponse> getCategoryAddons(@owo(ˋ = "productId") String productId, @owq(ˏ = "categoryId") String categoryId,
                                                     @owq(ˏ = "enableAdvancedAddon") boolean isAdvancedAddonEnabled, @owq(ˏ = "loyaltyEnabled") boolean isLoyaltyEnabled,
                                                     @owq(ˏ = "enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled, @owq(ˏ = "enableAddonActivationCheck") boolean enableAddonActivationCheck);

    /**
     * This is the v2 fixed TV detail read without a body.
     */
    @CachedGroup(value = "service_details")
    @owa(ˋ = "manageServices/v2/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    nbx<DetailedProduct> getFixedTvDetailsV2(@owo(ˋ = "id") String productId, @owq(ˏ = "tariffOfferEnable") boolean isTariffOffersEnabled,
                                                @owq(ˏ = "userRelatedParty") String userRelatedParty, @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled,
                                                @owq(ˏ = "enableVasCategories") boolean enableVasCategories, @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled, @owq(ˏ = "disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * Unlike the other product detail reads, the fixed query here has only enableFreeUnit and no
     * vasDelay.
     */
    @CachedGroup(value = "service_details")
    @owa(ˋ = "manageServices/product/{id}/details/?enableFreeUnit=true")
    nbx<DetailedProduct> getProductDetails(@owo(ˋ = "id") String productId,
                                              @owq(ˏ = "tariffOfferEnable") boolean isTariffOffersEnabled,
                                              @owq(ˏ = "userRelatedParty") String userRelatedParty,
                                              @owq(ˏ = "transferUnitsEnabled") boolean isTransferUnitsEnabled,
                                              @owq(ˏ = "prepaidBalanceDetails") Boolean prepaidBalanceDetails,
                                              @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled,
                                              @owq(ˏ = "devicesWithEMI") boolean isDevicesWithEMI,
                                              @owq(ˏ = "enableVasCategories") boolean enableVasCategories,
                                              @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled,
                                              @owq(ˏ = "profileId") String profileId,
                                              @owq(ˏ = "enableExtraData") boolean enableExtraData,
                                              @owq(ˏ = "disableDocumentManagement") boolean isDocumentManagementDisabled,
                                              @owq(ˏ = "checkCancelEligibility") boolean checkCancelEligibility);

    /**
     * The {serviceId} placeholder is bound by the annotation value, so the Java parameter named
     * productId supplies that segment.
     */
    @owa(ˋ = "manageServices/documents/{serviceId}/")
    nbx<Documents> getServiceDocuments(@owo(ˋ = "serviceId") String productId);

    /**
     * Same path and page parameter as getJuvoHistory. Only the Cache-Control: no-cache annotation
     * differs.
     */
    @owa(ˋ = "manageServices/product/{id}/juvo/history")
    @owc(ˎ = "Cache-Control: no-cache")
    nbx<JuvoHistory> getJuvoHistoryPage(@owo(ˋ = "id") String productId, @owq(ˏ = "page") int page);

    /**
     * Removing an asset invalidates "profile", "bills", "messages", "payment_methods" and
     * "topup_offers". None of these includes "service_details".
     */
    @InvalidatesCacheGroups(value = {"profile", "bills", "messages", "payment_methods", "topup_offers"})
    @ovx(ˎ = "profiles/{id}/manageableAssets/{serviceId}")
    nba removeManageableAsset(@owo(ˋ = "id") String id, @owo(ˋ = "serviceId") String serviceId);

    /**
     * Removing a related party invalidates only "profile" and "service_details".
     */
    @InvalidatesCacheGroups(value = {"profile", "service_details"})
    @ovx(ˎ = "profiles/{id}/manageableAssets/{serviceId}/relatedParties/{rpId}")
    nba removeRelatedParty(@owo(ˋ = "id") String id, @owo(ˋ = "serviceId") String serviceId, @owo(ˋ = "rpId") String relatedPartyId);

    @owh(ˏ = "manageServices/billSeparator/{serviceId}")
    nbx<ValueAddedService> updateBillSeparator(@owo(ˋ = "serviceId") String serviceId, @ovu VasBillSeparatorRequest request, @owf(ˏ = "App-Widget") boolean isAppWidget);

    /**
     * This is the only method returning nbn rather than nbx or nba. All product ids go in the
     * single productIds string.
     */
    @owa(ˋ = "productHgwMapping")
    nbn<List<HgwProductMapping>> getHgwProductMappings(@owq(ˏ = "productIds") String productIds);

    /**
     * The second number read and updateSecondPhoneNumber share the productId segment and the
     * App-Widget flag.
     */
    @owa(ˋ = "manageServices/secondPhoneNumber/{productId}/details")
    nbx<SecondNumberDetailResponse> getSecondPhoneNumberDetails(@owo(ˋ = "productId") String productId, @owf(ˏ = "App-Widget") boolean isAppWidget);

    @owa(ˋ = "manageServices/serviceOutage/{productId}")
    nbx<ServiceOutageDetail> getServiceOutage(@owo(ˋ = "productId") String productId);

    @owh(ˏ = "manageServices/secondPhoneNumber/{productId}")
    nbx<ValueAddedService> updateSecondPhoneNumber(@owo(ˋ = "productId") String productId, @ovu SecondNumberExceptionRequest request, @owf(ˏ = "App-Widget") boolean isAppWidget);

    /**
     * This is the body-carrying variant of getFixedInternetDetails, sharing its path and its
     * "service_details" group.
     */
    @CachedGroup(value = "service_details")
    @owj(ˎ = "manageServices/fixedInternetProduct/{id}/details/?enableFreeUnit=true")
    nbx<DetailedProduct> getFixedInternetProductDetails(@owo(ˋ = "id") String internetProductId, @owq(ˏ = "tariffOfferEnable") boolean isTariffOffersEnabled,
                                                           @owq(ˏ = "userRelatedParty") String userRelatedParty,
                                                           @ovu DetailedProductRequest request, @owq(ˏ = "hgwDevices") boolean hgwDevices,
                                                           @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled, @owq(ˏ = "enableVasCategories") boolean enableVasCategories,
                                                           @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled, @owq(ˏ = "disableDocumentManagement") boolean isDocumentManagementDisabled);

    /**
     * getPuk2Code and getPukCode take the same two path values and return PukCodeResponse. They
     * differ only in the final path segment.
     */
    @owa(ˋ = "manageServices/product/{serviceId}/simCard/{simId}/puk2Code")
    nbx<PukCodeResponse> getPuk2Code(@owo(ˋ = "serviceId") String productId, @owo(ˋ = "simId") String simId);

    @owa(ˋ = "manageServices/product/{serviceId}/simCard/{simId}/pukCode")
    nbx<PukCodeResponse> getPukCode(@owo(ˋ = "serviceId") String productId, @owo(ˋ = "simId") String simId);

    /**
     * Placing an order invalidates the addon, detail, consumption and payment method groups. The
     * group strings must match the CachedGroup values exactly, e.g. "service_addons" as on
     * getProductAddons.
     */
    @InvalidatesCacheGroups(value = {"service_addons", "service_details", "service_consumption", "payment_methods"})
    @owj(ˎ = "manageServices/orders")
    nbx<ProductOrderResponse> placeProductOrder(@ovu ProductOrderRequest request);

    @owh(ˏ = "manageServices/callBarring/{parentVasId}")
    nbx<CallBarringResponse> updateCallBarring(@owo(ˋ = "parentVasId") String parentVasId, @ovu CallBarringResponse valueAddedServiceRequest);

    /**
     * pastMonths sets how far back the history goes, together with the page number.
     */
    @owa(ˋ = "topupHistories/prepaid/{prepaidProductId}")
    nbx<TopupHistoryResponse> getTopupHistory(@owo(ˋ = "prepaidProductId") String productId, @owq(ˏ = "page") int pageNumber, @owq(ˏ = "pastMonths") int pastMonths);

    /**
     * Of the writes declared here, this is the only one that invalidates "service_vas", the group
     * getSharedDataDetail reads into. Note that the read path is
     * manageServices/v2/manageSharedData while this write uses manageServices/v2/updateSharedData.
     */
    @InvalidatesCacheGroups(value = "service_vas")
    @owj(ˎ = "manageServices/v2/updateSharedData/{parentVasId}")
    nbx<SharedDataDetail> updateSharedData(@owo(ˋ = "parentVasId") String parentVasId, @ovu ValueAddedServices valueAddedServiceRequest);

    /**
     * orderEsim and cancelEsim share manageServices/esimOrder. Only the cancel call sends an
     * ESimCancelRequest and returns nba.
     */
    @owj(ˎ = "manageServices/esimOrder")
    nbx<SimInfo> orderEsim(@ovu ESimRequest simCardIn);

    @owh(ˏ = "manageServices/esimOrder")
    nba cancelEsim(@ovu ESimCancelRequest eSimCancelRequest);

    @owa(ˋ = "manageServices/callSequence/{serviceId}/details")
    nbx<CallSequenceDetail> getCallSequenceDetails(@owo(ˋ = "serviceId") String productId);

    @owh(ˏ = "manageServices/slaveSim/instance/{slaveSIMCardInstanceServiceId}")
    nbx<InstanceService> updateSlaveSimInstance(@owo(ˋ = "slaveSIMCardInstanceServiceId") String slaveSIMCardInstanceServiceId, @ovu UpdateSlaveSimRequestBody body);

    @owa(ˋ = "manageServices/product/{id}")
    nbx<Product> getProduct(@owo(ˋ = "id") String productId);

    @owa(ˋ = "magenta/upgradeplans?newMagenta=true")
    nbx<List<ProductOffering>> getUpgradePlans(@owq(ˏ = "id") String productId);

    /**
     * The v2 state change puts "v2" at the front of the path, nests the vasId under serviceId, and
     * also sends enableVasCategories.
     */
    @owh(ˏ = "v2/manageServices/product/{serviceId}/valueAddedServices/{vasId}/state/?vasDelay=true")
    nbx<VasStateChangeResponse> updateVasStateV2(@owo(ˋ = "serviceId") String serviceId, @owo(ˋ = "vasId") String vasId, @ovu ValueAddedServiceStateRequest valueAddedServiceStateRequest, @owq(ˏ = "enableVasCategories") boolean enableVasCategory);

    @owa(ˋ = "manageCompany/overview/{companyId}")
    nbx<CompanyOverview> getCompanyOverview(@owo(ˋ = "companyId") String companyId);

    @owa(ˋ = "manageCompany/overview/usage/{companyId}")
    nbx<CompanyOverview> getUsageOverview(@owo(ˋ = "companyId") String companyId);

    @owa(ˋ = "manageCompany/overview/unpaidBills/{companyId}")
    nbx<CompanyOverview> getUnpaidBills(@owo(ˋ = "companyId") String companyId);

    /**
     * The owner id is sent under the query name owner_relatedPartyId.
     */
    @owa(ˋ = "manageCompany/overview/ictServices/{serviceId}")
    nbx<CompanyOverview> getIctServices(@owo(ˋ = "serviceId") String serviceId, @owq(ˏ = "owner_relatedPartyId") String ownerId);

    /**
     * Results are paged by page and size, and filtered by the free-text query within the category
     * path segment.
     */
    @owa(ˋ = "manageCompany/{relatedPartyId}/services/{category}")
    nbx<CompanyServicesSearchResponse> searchCompanyServices(@owo(ˋ = "relatedPartyId") String relatedPartyId, @owo(ˋ = "category") String category,
                                                             @owq(ˏ = "query") String query, @owq(ˏ = "page") int page, @owq(ˏ = "size") int size);

    /**
     * channel goes through the same annotation as the App-Widget and X-OTP values. The remaining
     * ids are query values.
     */
    @owa(ˋ = "manageOffer/checkTariffEligibility")
    nbx<TariffEligibilityResponse> checkTariffEligibility(@owf(ˏ = "channel") String channel, @owq(ˏ = "relatedPartyId") String relatedPartyId, @owq(ˏ = "productId") String productId, @owq(ˏ = "profileId") String profileId);

    @owa(ˋ = "manageCompany/detail/{relatedPartyId}")
    @owc(ˎ = "Cache-Control: no-cache")
    nbx<CompanyDetailResponse> getCompanyDetail(@owo(ˋ = "relatedPartyId") String relatedPartyId, @owq(ˏ = "pinnedService") String pinnedService);

    @owj(ˎ = "manageServices/simInformation")
    nbx<SimInfo> getSimInformation(@ovu SimInfoRequest simInfoReq);

    @owj(ˎ = "manageBalance")
    nbx<UpdatePrepaidBalanceResponse> updatePrepaidBalance(@ovu UpdatePrepaidBalanceRequest request);

    /**
     * requestOtp and submitOtp share the path otp/ and send a Pin body both ways. As with the MNP
     * pair, only the first annotation differs.
     */
    @owj(ˎ = "otp/")
    nbx<Pin> requestOtp(@ovu Pin dataRequest);

    @owk(ˎ = "otp/")
    nbx<Pin> submitOtp(@ovu Pin dataRequest);

    @owa(ˋ = "manageServices/slaveSim/{slaveSIMCardsServiceId}/details")
    @owc(ˎ = "Cache-Control: no-cache")
    nbx<SlaveSimInfo> getSlaveSimDetails(@owo(ˋ = "slaveSIMCardsServiceId") String id);

    /**
     * The {assetId} placeholder is filled from the parameter named msisdn. The annotation value,
     * not the Java name, matches the placeholder.
     */
    @owa(ˋ = "profiles/{id}/manageableAssets/{assetId}")
    nbx<ConnectedServices> getConnectedServices(@owo(ˋ = "id") String profileId, @owo(ˋ = "assetId") String msisdn);

    @owa(ˋ = "valueAddedServices/{serviceId}/detail")
    nbx<ValueAddedService> getValueAddedServiceDetail(@owo(ˋ = "serviceId") String vasId);

    @owa(ˋ = "manageServices/manageBusiness/{manageServiceId}/details")
    nbx<ManageBusinessCallDetailResponse> getManageBusinessDetails(@owo(ˋ = "manageServiceId") String manageServiceId);

    @owh(ˏ = "manageServices/manageBusiness/{manageServiceId}")
    nbx<ManageBusinessCallDetailResponse> updateManageBusiness(@owo(ˋ = "manageServiceId") String manageServiceId, @ovu ManageBusinessCallDetailResponse manageServiceRequest);

    /**
     * The path fixes enableSecondPhoneNumber=true. The ids are sent in the body along with the
     * App-Widget flag.
     */
    @ovg
    @owj(ˎ = "manageServices/services/billSeparatorDetails?enableSecondPhoneNumber=true")
    nbx<BillSeparatorIdResponse> getBillSeparatorIds(@ovu BillSeparatorIdsRequest ids, @owf(ˏ = "App-Widget") boolean isWidget);

    @owa(ˋ = "manageServices/couponDetails")
    nbx<Coupon> getCouponDetails(@owq(ˏ = "couponCode") String couponCode);

    @owj(ˎ = "manageServices/selfReconnect")
    nbx<ReconnectServiceResponse> reconnectService(@ovu ReconnectServiceRequest request);

    @owa(ˋ = "manageServices/product/{id}/juvo/history")
    nbx<JuvoHistory> getJuvoHistory(@owo(ˋ = "id") String serviceId, @owq(ˏ = "page") int page);

    /**
     * getExtraData shares the "service_consumption" group with the dashboard reads, so it is
     * invalidated by the same tariff, rename and order writes.
     */
    @CachedGroup(value = "service_consumption")
    @owa(ˋ = "dashboard/extraData")
    nbx<List<ExtraData>> getExtraData(@owq(ˏ = "profileId") String profileId);

    @owa(ˋ = "manageCompany/usageAlert/details")
    nbx<UsageAlertsResponse> getUsageAlerts(@owq(ˏ = "page") int page);

    /**
     * Same path and parameters as getDashboardConsumption, in the same "service_consumption"
     * group. Only the Cache-Control: no-cache annotation differs.
     */
    @CachedGroup(value = "service_consumption")
    @owa(ˋ = "dashboard/product/{id}/?enableFreeUnit=true&showUnlimited=true")
    @owc(ˎ = "Cache-Control: no-cache")
    nbx<DashboardConsumption> getDashboardConsumptionCached(@owf(ˏ = "App-Widget") boolean isAppWidget, @owo(ˋ = "id") String id, @owq(ˏ = "priority") String sorting, @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled,
                                                               @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled, @owq(ˏ = "showTotalCreditBalance") boolean showTotalCreditBalance, @owq(ˏ = "profileId") String profileId, @owq(ˏ = "enableExtraData") boolean enableExtraData);

    /**
     * The fixed query already sets enableFreeUnit and showUnlimited. Sorting is sent under the
     * query name "priority", not "sorting".
     */
    @CachedGroup(value = "service_consumption")
    @owa(ˋ = "dashboard/product/{id}/?enableFreeUnit=true&showUnlimited=true")
    nbx<DashboardConsumption> getDashboardConsumption(@owf(ˏ = "App-Widget") boolean isAppWidget, @owo(ˋ = "id") String id, @owq(ˏ = "priority") String sorting,
                                                         @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled, @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled,
                                                         @owq(ˏ = "showTotalCreditBalance") boolean showTotalCreditBalance, @owq(ˏ = "profileId") String profileId, @owq(ˏ = "enableExtraData") boolean enableExtraData);

    /**
     * Same path as getPendingOrderByProduct. The pending order is looked up by relatedPartyId here
     * and by productId there.
     */
    @owa(ˋ = "manageOffer/fetchPendingOrder")
    nbx<TariffPendingDetail> getPendingTariffOrder(@owq(ˏ = "relatedPartyId") String relatedPartyId);

    /**
     * This shares fetchPendingOrder with getPendingTariffOrder, but sends productId as the only
     * query value.
     */
    @owa(ˋ = "manageOffer/fetchPendingOrder")
    nbx<TariffPendingDetail> getPendingOrderByProduct(@owq(ˏ = "productId") String productId);

    /**
     * Profiles are read into the "profile" group. These writes invalidate it: updateProfile,
     * validateProfileEmail, renameService, removeManageableAsset, removeRelatedParty,
     * upgradeTariff and confirmTariffOrder. Any new write that changes profile data needs the same
     * group name, spelled exactly, in its InvalidatesCacheGroups.
     */
    @CachedGroup(value = "profile")
    @ovg
    @owa(ˋ = "profiles/")
    nbx<List<Profile>> getProfiles(@owf(ˏ = "App-Widget") boolean isAppWidget, @owq(ˋ = true, ˏ = "sub") String subToken,
                                      @owq(ˏ = "hybridEnabled") boolean hybridEnabled, @owq(ˏ = "loyaltyEnabled") boolean loyaltyEnabled,
                                      @owq(ˏ = "subscriptionServiceEnabled") boolean subscriptionEnabled, @owq(ˏ = "genCenToken") boolean genCenToken,
                                      @owq(ˏ = "deviceId") String deviceId, @owq(ˏ = "devicesWithEMI") boolean isEmiEnabled);

    @ovx(ˎ = "profiles/{id}/bundles/{bundleId}")
    nbx<DisconnectBundleResponse> disconnectBundle(@owo(ˋ = "id") String productId, @owo(ˋ = "bundleId") String bundleId);

    /**
     * Same tvAddons path as getTvCategoryAddons. This one returns AddonsResponse and takes no
     * categoryId.
     */
    @CachedGroup(value = "service_addons")
    @owa(ˋ = "manageServices/product/{productId}/tvAddons?planEnabled=true")
    nbx<AddonsResponse> getTvAddons(@owo(ˋ = "productId") String productId,
                                       @owq(ˏ = "enableAdvancedAddon") boolean isAdvancedAddonEnabled, @owq(ˏ = "loyaltyEnabled") boolean isLoyaltyEnabled,
                                       @owq(ˏ = "enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled);

    /**
     * This is the category form of getTvAddons, and it returns CategoryAddonsResponse.
     */
    @CachedGroup(value = "service_addons")
    @owa(ˋ = "manageServices/product/{productId}/tvAddons?planEnabled=true")
    nbx<CategoryAddonsResponse> getTvCategoryAddons(@owo(ˋ = "productId") String productId, @owq(ˏ = "categoryId") String categoryId,
                                                       @owq(ˏ = "enableAdvancedAddon") boolean isAdvancedAddonEnabled, @owq(ˏ = "loyaltyEnabled") boolean isLoyaltyEnabled,
                                                       @owq(ˏ = "enableAddonBenefitVisualization") boolean isAddonBenefitVisualizationEnabled);

    /**
     * The v1 state change addresses the VAS by vasId alone. vasDelay is fixed in the path.
     */
    @owh(ˏ = "valueAddedServices/{vasId}/state/?vasDelay=true")
    nbx<ValueAddedService> updateValueAddedServiceState(@owo(ˋ = "vasId") String vasId, @ovu ValueAddedServiceStateRequest valueAddedServiceStateRequest);

    /**
     * This is the body-carrying vasDelay variant that also sends userRelatedParty. The path
     * already fixes enableFreeUnit and vasDelay, so declaring either as a parameter as well would
     * send the key twice.
     */
    @CachedGroup(value = "service_details")
    @owj(ˎ = "manageServices/product/{id}/details/?enableFreeUnit=true&vasDelay=true")
    nbx<DetailedProduct> getProductDetailsExtended(@owo(ˋ = "id") String productId, @owq(ˏ = "tariffOfferEnable") boolean isTariffOffersEnabled, @owq(ˏ = "userRelatedParty") String userRelatedParty,
                                              @ovu DetailedProductRequest idRequest, @owq(ˏ = "transferUnitsEnabled") boolean isTransferUnitsEnabled, @owq(ˏ = "prepaidBalanceDetails") Boolean prepaidBalanceDetails,
                                              @owq(ˏ = "serviceOutageEnabled") boolean isServiceOutageEnabled, @owq(ˏ = "devicesWithEMI") boolean isDevicesWithEMI, @owq(ˏ = "enableVasCategories") boolean enableVasCategories,
                                              @owq(ˏ = "serviceOnboarding") boolean serviceOnboardingEnabled,  @owq(ˏ = "profileId") String profileId,
                                              @owq(ˏ = "enableExtraData") boolean enableExtraData,
                                              @owq(ˏ = "disableDocumentManagement") boolean isDocumentManagementDisabled, @owq(ˏ = "checkCancelEligibility") boolean checkCancelEligibility);
}
