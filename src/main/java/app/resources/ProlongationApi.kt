package app.resources

import com.meldalio.oneapp.setting.api.model.Consent
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API service interface for handling prolongation-related network requests.
 */
@ServiceGroup("NCP")
interface ProlongationApi {

    /**
     * Fetches the device options of a product for prolongation.
     *
     * @param productId The id of the product.
     * @param request The request parameters for fetching product options.
     * @return A [Single] emitting a [ServiceFilter] object containing product options.
     */
    @POST("productOfferings/prolongation/options")
    @Headers("screen: CP Device Selection Screen")
    @ModuleKey("cmd")
    fun fetchDeviceOptions(
        @Query("productId") productId: String, @Body request: ProductOptionsRequest
    ): Single<ServiceFilter>

    /**
     * Updates the user's bundle and returns the updated information.
     *
     * @param bundleDetails The details of the bundle to be updated.
     * @return A [Single] emitting a [ProlongationUpdateResponse] object containing updated bundle information.
     */
    @POST("productOfferings/prolongation/updateBundle")
    @Headers("screen: CP Device Payment Plan Selection Screen")
    @ModuleKey("cmd")
    fun updateBundle(@Body bundleDetails: UpdateBundleRequest): Single<ProlongationUpdateResponse>

    /**
     * Submits an order for the specified details.
     *
     * @param orderDetails The details of the order to be submitted.
     * @param screen The value of the screen header.
     * @return A [Single] emitting a [SubmitOrderResponse] object containing the order response.
     */
    @POST("productOfferings/prolongation/submitOrder")
    @ModuleKey("cmd")
    fun submitOrder(@Body orderDetails: SubmitOrderRequest, @Header("screen") screen: String): Single<SubmitOrderResponse>

    /**
     * Fetches available tariff options based on the provided details.
     *
     * @param tariffDetails The details for fetching tariff information.
     * @return A [Single] emitting a [ServiceFilter] object containing tariff options.
     */
    @POST("productOfferings/prolongation/tariffs")
    @Headers("screen: CP Offer Selection Screen")
    @ModuleKey("cmd")
    fun fetchTariffs(@Body tariffDetails: TariffsRequest): Single<ServiceFilter>

    /**
     * Fetches consent information for the specified parameters.
     *
     * @param relatedPartyId The party ID related to the consent.
     * @param consentChannel The source of the consent.
     * @param cartId The cart ID associated with the consent.
     * @param hasMarketingDiscount Indicates if a marketing discount applies.
     * @return A [Single] emitting a list of [Consent] objects containing consent details.
     */
    @ModuleKey("cmd")
    @GET("productOfferings/prolongation/fetchConsents")
    @Headers("screen: CP Consent Screen")
    fun fetchConsents(
        @Query("relatedPartyId") relatedPartyId: String,
        @Query("consentSource") consentChannel: String,
        @Query("cartId") cartId: String,
        @Query("hasMarketingDiscount") hasMarketingDiscount: Boolean
    ): Single<List<Consent>>

    /**
     * Updates existing consents with the specified details.
     *
     * @param consentUpdates The updates to be applied to the consents.
     * @return A [Single] emitting a [ProlongationUpdateResponse] object containing the updated consent information.
     */
    @ModuleKey("cmd")
    @POST("productOfferings/prolongation/updateConsents")
    @Headers("screen: CP Consent Screen")
    fun updateConsents(@Body consentUpdates: UpdateConsentsRequest): Single<ProlongationUpdateResponse>

    /**
     * Fetches price details based on the given request.
     *
     * @param request The request parameters for fetching price details.
     * @param screen The value of the screen header.
     * @return A [Single] emitting a [PriceDetails] object containing price details.
     */
    @ModuleKey("cmd")
    @POST("productOfferings/prolongation/priceDetails")
    fun fetchPriceDetails(@Body request: ProductOptionsRequest,@Header("screen") screen: String): Single<PriceDetails>

    /**
     * API call for fetching addresses
     *
     * @param request The request parameters for fetching addresses.
     * @return A [Single] emitting an [AddressListResponse] object containing the addresses.
     */
    @POST("contacts/fetchAddresses")
    @Headers("screen: CP Delivery Screen")
    fun fetchAddresses(@Body request: FetchAddressesRequest): Single<AddressListResponse>

    /**
     * API call for fetchPersonalDetails
     *
     * @param request The request parameters for fetching personal details.
     * @return A [Single] emitting a [PersonalDetailsResponse] object containing personal details.
     */
    @POST("contacts/fetchPersonalDetails")
    @Headers("screen: CP Personal Details Screen")
    fun fetchPersonalDetails(@Body request: PersonalDetailsRequest): Single<PersonalDetailsResponse>

    /**
     * API call for updatePersonalInfo
     *
     * @param personalInfoRequest The request parameters for updating personal info.
     * @param changes Ex. changes=firstName,lastName,emailId,salutationInfo
     * @return A [Single] emitting a [PersonalDetailsResponse] object containing personal details.
     */
    @POST("contacts/updatePersonalInfo")
    @Headers("screen: CP Personal Details Screen")
    fun updatePersonalInfo(@Query("changes") changes: String, @Body personalInfoRequest: UpdatePersonalInfoRequest): Single<PersonalDetailsResponse>

    /**
     * API call for fetchBundleListing
     *
     * @param request The request parameters for fetching the bundle listing.
     * @return A [Single] emitting a [BundleListingResponse] object containing the bundle listing.
     */
    @ModuleKey("cmd")
    @POST("productOfferings/prolongation/listing")
    @Headers("screen: CP Bundle Selection Screen")
    fun fetchBundleListing(@Body request: BundleListingRequest): Single<BundleListingResponse>

    /**
     * API call for updating delivery address
     *
     * @param deliveryAddressRequest The request parameters for updating a delivery address
     * @return A [Single] emitting an [UpdateAddressResponse] object containing address details.
     */
    @ModuleKey("cmd")
    @POST("contacts/updateAddress")
    @Headers("screen: CP Delivery Screen")
    fun updateDeliveryAddress(@Body deliveryAddressRequest: UpdateAddressRequest): Single<UpdateAddressResponse>
    
    /**
     * API call for getting estimated delivery date
     *
     * @param relatedPartyId Party id of the product
     * @param estimatedDeliveryDateRequest The request parameters for the estimated delivery date
     * @return A [Single] emitting an [EstimatedDeliveryDateResponse] object containing the estimated delivery date.
     */
    @POST("contacts/{relatedPartyId}/estimatedDeliveryDate")
    @Headers("screen: CP Delivery Screen")
    fun estimateDeliveryDate(@Path("relatedPartyId") relatedPartyId: String, @Body estimatedDeliveryDateRequest: EstimatedDeliveryDateRequest) : Single<EstimatedDeliveryDateResponse>
    
    /**
     * API call for save address
     *
     * @param relatedPartyId Party id of the product
     * @param addressRequest The request parameters for adding a delivery address
     * @param screen The value of the screen header
     * @return A [Single] emitting a [DeliveryAddress] object containing address details.
     */
    @POST("contacts/{relatedPartyId}/address")
    fun saveAddress(@Path("relatedPartyId") relatedPartyId: String,
                    @Body addressRequest: DeliveryAddress,
                    @Header("screen") screen: String): Single<DeliveryAddress>

    @GET("autocomplete/address")
    fun autocompleteAddress(@Query("source") source: String,
                            @Query("searchTerm") searchTerm: String?,
                            @Query("placeId") placeId: String?,
                            @Header("screen") screen: String): Single<AddressAutocompleteResponse>

}
