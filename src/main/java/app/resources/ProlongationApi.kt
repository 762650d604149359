package app.resources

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
     * @return A [SingleResult] emitting a [ServiceFilter] object containing product options.
     */
    @PostRequest("productOfferings/prolongation/options")
    @StaticHeaders(value = "screen: CP Device Selection Screen")
    @ModuleKey("cmd")
    fun fetchDeviceOptions(
        @QueryParam("productId") productId: String, @BodyParam request: ProductOptionsRequest
    ): SingleResult<ServiceFilter>

    /**
     * Updates the user's bundle and returns the updated information.
     *
     * @param bundleDetails The details of the bundle to be updated.
     * @return A [SingleResult] emitting a [ProlongationUpdateResponse] object containing updated bundle information.
     */
    @PostRequest("productOfferings/prolongation/updateBundle")
    @StaticHeaders(value = "screen: CP Device Payment Plan Selection Screen")
    @ModuleKey("cmd")
    fun updateBundle(@BodyParam bundleDetails: UpdateBundleRequest): SingleResult<ProlongationUpdateResponse>

    /**
     * Submits an order for the specified details.
     *
     * @param orderDetails The details of the order to be submitted.
     * @param screen The value of the screen header.
     * @return A [SingleResult] emitting a [SubmitOrderResponse] object containing the order response.
     */
    @PostRequest("productOfferings/prolongation/submitOrder")
    @ModuleKey("cmd")
    fun submitOrder(@BodyParam orderDetails: SubmitOrderRequest, @HeaderParam("screen") screen: String): SingleResult<SubmitOrderResponse>

    /**
     * Fetches available tariff options based on the provided details.
     *
     * @param tariffDetails The details for fetching tariff information.
     * @return A [SingleResult] emitting a [ServiceFilter] object containing tariff options.
     */
    @PostRequest("productOfferings/prolongation/tariffs")
    @StaticHeaders(value = "screen: CP Offer Selection Screen")
    @ModuleKey("cmd")
    fun fetchTariffs(@BodyParam tariffDetails: TariffsRequest): SingleResult<ServiceFilter>

    /**
     * Fetches consent information for the specified parameters.
     *
     * @param relatedPartyId The party ID related to the consent.
     * @param consentChannel The source of the consent.
     * @param cartId The cart ID associated with the consent.
     * @param hasMarketingDiscount Indicates if a marketing discount applies.
     * @return A [SingleResult] emitting a list of [Consent] objects containing consent details.
     */
    @ModuleKey("cmd")
    @GetRequest("productOfferings/prolongation/fetchConsents")
    @StaticHeaders(value = "screen: CP Consent Screen")
    fun fetchConsents(
        @QueryParam("relatedPartyId") relatedPartyId: String,
        @QueryParam("consentSource") consentChannel: String,
        @QueryParam("cartId") cartId: String,
        @QueryParam("hasMarketingDiscount") hasMarketingDiscount: Boolean
    ): SingleResult<List<Consent>>

    /**
     * Updates existing consents with the specified details.
     *
     * @param consentUpdates The updates to be applied to the consents.
     * @return A [SingleResult] emitting a [ProlongationUpdateResponse] object containing the updated consent information.
     */
    @ModuleKey("cmd")
    @PostRequest("productOfferings/prolongation/updateConsents")
    @StaticHeaders(value = "screen: CP Consent Screen")
    fun updateConsents(@BodyParam consentUpdates: UpdateConsentsRequest): SingleResult<ProlongationUpdateResponse>

    /**
     * Fetches price details based on the given request.
     *
     * @param request The request parameters for fetching price details.
     * @param screen The value of the screen header.
     * @return A [SingleResult] emitting a [PriceDetails] object containing price details.
     */
    @ModuleKey("cmd")
    @PostRequest("productOfferings/prolongation/priceDetails")
    fun fetchPriceDetails(@BodyParam request: ProductOptionsRequest,@HeaderParam("screen") screen: String): SingleResult<PriceDetails>

    /**
     * API call for fetching addresses
     *
     * @param request The request parameters for fetching addresses.
     * @return A [SingleResult] emitting an [AddressListResponse] object containing the addresses.
     */
    @PostRequest("contacts/fetchAddresses")
    @StaticHeaders(value = "screen: CP Delivery Screen")
    fun fetchAddresses(@BodyParam request: FetchAddressesRequest): SingleResult<AddressListResponse>

    /**
     * API call for fetchPersonalDetails
     *
     * @param request The request parameters for fetching personal details.
     * @return A [SingleResult] emitting a [PersonalDetailsResponse] object containing personal details.
     */
    @PostRequest("contacts/fetchPersonalDetails")
    @StaticHeaders(value = "screen: CP Personal Details Screen")
    fun fetchPersonalDetails(@BodyParam request: PersonalDetailsRequest): SingleResult<PersonalDetailsResponse>

    /**
     * API call for updatePersonalInfo
     *
     * @param personalInfoRequest The request parameters for updating personal info.
     * @param changes Ex. changes=firstName,lastName,emailId,salutationInfo
     * @return A [SingleResult] emitting a [PersonalDetailsResponse] object containing personal details.
     */
    @PostRequest("contacts/updatePersonalInfo")
    @StaticHeaders(value = "screen: CP Personal Details Screen")
    fun updatePersonalInfo(@QueryParam("changes") changes: String, @BodyParam personalInfoRequest: UpdatePersonalInfoRequest): SingleResult<PersonalDetailsResponse>

    /**
     * API call for fetchBundleListing
     *
     * @param request The request parameters for fetching the bundle listing.
     * @return A [SingleResult] emitting a [BundleListingResponse] object containing the bundle listing.
     */
    @ModuleKey("cmd")
    @PostRequest("productOfferings/prolongation/listing")
    @StaticHeaders(value = "screen: CP Bundle Selection Screen")
    fun fetchBundleListing(@BodyParam request: BundleListingRequest): SingleResult<BundleListingResponse>

    /**
     * API call for updating delivery address
     *
     * @param deliveryAddressRequest The request parameters for updating a delivery address
     * @return A [SingleResult] emitting an [UpdateAddressResponse] object containing address details.
     */
    @ModuleKey("cmd")
    @PostRequest("contacts/updateAddress")
    @StaticHeaders(value = "screen: CP Delivery Screen")
    fun updateDeliveryAddress(@BodyParam deliveryAddressRequest: UpdateAddressRequest): SingleResult<UpdateAddressResponse>
    
    /**
     * API call for getting estimated delivery date
     *
     * @param relatedPartyId Party id of the product
     * @param estimatedDeliveryDateRequest The request parameters for the estimated delivery date
     * @return A [SingleResult] emitting an [EstimatedDeliveryDateResponse] object containing the estimated delivery date.
     */
    @PostRequest("contacts/{relatedPartyId}/estimatedDeliveryDate")
    @StaticHeaders(value = "screen: CP Delivery Screen")
    fun estimateDeliveryDate(@PathParam("relatedPartyId") relatedPartyId: String, @BodyParam estimatedDeliveryDateRequest: EstimatedDeliveryDateRequest) : SingleResult<EstimatedDeliveryDateResponse>
    
    /**
     * API call for save address
     *
     * @param relatedPartyId Party id of the product
     * @param addressRequest The request parameters for adding a delivery address
     * @param screen The value of the screen header
     * @return A [SingleResult] emitting a [DeliveryAddress] object containing address details.
     */
    @PostRequest("contacts/{relatedPartyId}/address")
    fun saveAddress(@PathParam("relatedPartyId") relatedPartyId: String,
                    @BodyParam addressRequest: DeliveryAddress,
                    @HeaderParam("screen") screen: String): SingleResult<DeliveryAddress>

    @GetRequest("autocomplete/address")
    fun autocompleteAddress(@QueryParam("source") source: String,
                            @QueryParam("searchTerm") searchTerm: String,
                            @QueryParam("placeId") placeId: String,
                            @HeaderParam("screen") screen: String): SingleResult<AddressAutocompleteResponse>

}
